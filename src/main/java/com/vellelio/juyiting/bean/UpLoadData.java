/*
 * Collects the fields of a goods listing for submission: name, category, price, stock, postage,
 * description, media keys, item specs, props, draft ids and flags. The outer class has only
 * setters, so its values can be read back only reflectively, as a serializer does. Props holds one
 * name/value pair and is the only type here that implements Serializable.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

public class UpLoadData {
    private List<GoodsDetailModel.AllItemsBean> allItems;
    private String category;
    private String description;
    private String draftId;
    private String goodsDraftId;
    /**
     * isNoReason is a string while newComer and speed are booleans, so the caller supplies its
     * text form directly.
     */
    private String isNoReason;
    private List<GoodsDetailModel.ItemsBean> items;
    private String name;
    private boolean newComer;
    private String newComerPrice;
    /**
     * The setters store the caller's array or list reference, so later changes to that array or
     * list also change what this object holds.
     */
    private String[] photoKey;
    private String postage;
    private String price;
    private List<UpLoadData.Props> props;
    /**
     * A primitive int, so a rate that was never set reads as 0, not null.
     */
    private int rate;
    private boolean speed;
    private String stock;
    private String[] videoKeys;

    public void setName(String name) {
        this.name = name;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItems(List<GoodsDetailModel.ItemsBean> items) {
        this.items = items;
    }

    public void setAllItems(List<GoodsDetailModel.AllItemsBean> allItems) {
        this.allItems = allItems;
    }

    public void setNewComer(boolean newComer) {
        this.newComer = newComer;
    }

    public void setNewComerPrice(String newComerPrice) {
        this.newComerPrice = newComerPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhotoKey(String[] photoKey) {
        this.photoKey = photoKey;
    }

    public void setVideoKeys(String[] videoKeys) {
        this.videoKeys = videoKeys;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setGoodsDraftId(String goodsDraftId) {
        this.goodsDraftId = goodsDraftId;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setIsNoReason(String isNoReason) {
        this.isNoReason = isNoReason;
    }

    public void setSpeed(boolean speed) {
        this.speed = speed;
    }

    public void setProps(List<UpLoadData.Props> props) {
        this.props = props;
    }

    public static class Props implements Serializable {
        private String name;
        private String val;

        /**
         * Both values come in through the constructor and either can be replaced later through its
         * setter; null is stored as given.
         */
        public Props(String name, String val) {
            this.name = name;
            this.val = val;
        }

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
