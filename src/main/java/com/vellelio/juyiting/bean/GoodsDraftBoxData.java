/*
 * Serializable snapshot of a saved draft listing: name, description, category, creation time,
 * photo and video keys, plus per-item entries reused from GoodsDetailModel.ItemsBean, which is
 * Serializable as well.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDraftBoxData implements Serializable {
    private String id;
    private String name;
    private List<GoodsDetailModel.ItemsBean> items;
    /**
     * postage, price and stock are Strings here, whereas GoodsDetailModel stores postage as a
     * double and stock as an int, so copying values between the two needs conversion.
     */
    private String postage;
    private String price;
    private String stock;
    /**
     * newComerPrice stays an int, as it is in GoodsDetailModel.
     */
    private int newComerPrice;
    private String description;
    private String categoryName;
    private String category;
    private String createdAt;
    private List<String> videoKeys;
    private List<String> photoKeys;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsDetailModel.ItemsBean> getItems() {
        return items;
    }

    public String getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public int getNewComerPrice() {
        return newComerPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getVideoKeys() {
        return videoKeys;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }
}
