/*
 * A Gson envelope for a goods search response, holding a code, a message and a data list of goods
 * entries. Gson maps the JSON keys to fields through @SerializedName, and keys missing from the
 * response leave their fields at Java defaults: 0, false or null. Each entry extends BaseModel and
 * adds the goods fields. Entry fields without an annotation match JSON keys spelled as the field
 * names, under Gson's default naming. Some of those fields have getters but no setters, so only
 * deserialization fills them.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;
import com.vellelio.juyiting.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Bean class for 搜索出的商品列表
 */

public class HomeGoodsSearch implements Serializable{

    /**
     * code : 0
     * message : successs
     * data : [{"uuid":"123","name":"k金鱼工艺品","price":1999.99,"photo_keys":["http://123.png","http://123.png","http://123.png"]}]
     */

    @SerializedName("code")
    private int mCode;
    /**
     * Read from the JSON key "message"; it is null when that key is absent.
     */
    @SerializedName("message")
    private String mMessage;
    /**
     * Stays null, not empty, if the response has no "data" key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    private List<HomeGoodsSearchBean> mData;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmData(List<HomeGoodsSearchBean> mData) {
        this.mData = mData;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public List<HomeGoodsSearchBean> getmData() {
        return mData;
    }

    /**
     * One goods entry; the sample in the comment above shows the shape its annotated fields map
     * from.
     */
    public static class HomeGoodsSearchBean extends BaseModel {
        /**
         * uuid : 123
         * name : k金鱼工艺品
         * price : 1999.99
         * photo_keys : ["http://123.png","http://123.png","http://123.png"]
         */

        @SerializedName("uuid")
        private String goosdId;
        /**
         * The JSON key "uuid" fills goosdId, so getGoosdId returns that uuid value.
         */
        @SerializedName("name")
        private String name;
        /**
         * A double, so a price like 1999.99 is held in binary floating point; string prices
         * elsewhere in this entry are not converted to it.
         */
        @SerializedName("price")
        private double price;
        /**
         * Null when the key is absent; otherwise it holds the list of strings in response order.
         */
        @SerializedName("photo_keys")
        private List<String> photoKeys;
        /**
         * Has no annotation, so under Gson's default naming it reads the JSON key
         * "isSelfOperated"; it is false when absent.
         */
        private boolean isSelfOperated;
        /**
         * Kept as a string and never parsed into a number here.
         */
        private String discount; //折扣

        //团购相关
        private boolean isGroupGoods;
        /**
         * Both minimum prices are strings, unlike the double price, so comparing them with price
         * requires parsing them first.
         */
        private String minGroupPrice; //团购商品的goods 的最低价
        private String minNewComerPrice; //新人专享商品的最低价
        /**
         * These two flags have getters but no setters, so Java code cannot change them after
         * deserialization.
         */
        private boolean isNewComer;
        private boolean isCanPayNewComer;

        /**
         * Separate from goosdId; for example, a response holding both "uuid" and "id" fills two
         * different fields.
         */
        private String id;
        private int pv;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMinGroupPrice() {
            return minGroupPrice;
        }

        /**
         * Returns false when the key was absent, which is Gson's default for a boolean.
         */
        public boolean isNewComer() {
            return isNewComer;
        }

        public boolean isCanPayNewComer() {
            return isCanPayNewComer;
        }

        public String getMinNewComerPrice() {
            return minNewComerPrice;
        }

        public boolean isGroupGoods() {
            return isGroupGoods;
        }

        public void setGroupGoods(boolean groupGoods) {
            isGroupGoods = groupGoods;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public boolean isSelfOperated() {
            return isSelfOperated;
        }

        public void setSelfOperated(boolean selfOperated) {
            isSelfOperated = selfOperated;
        }

        /**
         * Returns the value read from "uuid", not from "id".
         */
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
