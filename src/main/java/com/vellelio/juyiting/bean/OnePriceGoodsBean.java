/*
 * Wraps a Gson-mapped response made of an int code, a message and a list of goods entries, bound
 * by @SerializedName to the keys "code", "data" and "message". The nested goods type extends
 * BaseModel and adds prices, flags, ids and photo keys. Its annotated fields take the named JSON
 * keys, and the rest rely on Gson's default of matching the field name. Accessors of the outer
 * class keep the m prefix, as in getmCode.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;
import com.vellelio.juyiting.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnePriceGoodsBean implements Serializable {

    @SerializedName("code")
    private int mCode;

    @SerializedName("data")
    private List<HomeGoodsSearchBean> mData;

    @SerializedName("message")
    private String mMessage;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmData(List<HomeGoodsSearchBean> mData) {
        this.mData = mData;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public int getmCode() {
        return mCode;
    }

    public List<HomeGoodsSearchBean> getmData() {
        return mData;
    }

    public String getmMessage() {
        return mMessage;
    }

    /**
     * is_can_pay_new_comer, is_new_comer, min_new_comer_price, discount and min_group_price have
     * getters only, so only Gson or code inside this class can set them.
     */
    public static class HomeGoodsSearchBean extends BaseModel {

        private boolean is_can_pay_new_comer;
        private boolean is_new_comer;
        /**
         * min_new_comer_price, discount and min_group_price are held as Strings while price is a
         * double, so comparing any of them with price needs parsing first.
         */
        private String min_new_comer_price;
        private String discount;

        private String min_group_price;

        public String getDiscount() {
            return discount;
        }

        public String getMinGroupPrice() {
            return min_group_price;
        }

        public boolean isNewComer() {
            return is_new_comer;
        }

        public boolean isCanPayNewComer() {
            return is_can_pay_new_comer;
        }

        public String getMinNewComerPrice() {
            return min_new_comer_price;
        }

        /**
         * 是否是拼团
         */
        private boolean isGroupGoods;

        public boolean isGroupGoods() {
            return isGroupGoods;
        }

        public void setGroupGoods(boolean groupGoods) {
            isGroupGoods = groupGoods;
        }

        private String uuid;

        /**
         * Gson matches the key "goosd_id" exactly as spelled; changing the annotation value would
         * leave goosdId null for responses that use this key.
         */
        @SerializedName("goosd_id")
        private String goosdId;

        @SerializedName("price")
        private double price;

        @SerializedName("name")
        private String name;
        @SerializedName("photo_keys")
        private List<String> photoKeys;


        /**
         * pv and uuid carry no annotation, so Gson matches them by these exact field names; getId
         * returns uuid.
         */
        private int pv;
        public String getId() {
            return uuid;
        }

        public void setId(String uuid) {
            this.uuid = uuid;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }


        private boolean is_self_operated;

        public boolean isSelfOperated() {
            return is_self_operated;
        }

        public void setSelfOperated(boolean is_self_operated) {
            this.is_self_operated = is_self_operated;
        }


        public String getGoosdId() {
            return goosdId;
        }

        public void setGoosdId(String goosdId) {
            this.goosdId = goosdId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        public void setPhotoKeys(List<String> photoKeys) {
            this.photoKeys = photoKeys;
        }
    }
}
