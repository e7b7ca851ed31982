/*
 * A Gson envelope for a shop search response, holding a code, a message and a data list of shop
 * entries. Unlike the other envelopes here, its message field reads the JSON key "msg". Each entry
 * extends BaseModel and maps snake_case JSON keys onto camelCase fields through @SerializedName.
 * Entry fields missing from the response keep Java defaults: 0, false or null.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;
import com.vellelio.juyiting.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Bean to search the shop list
 */

public class HomeShopSearch implements Serializable{

    @SerializedName("code")
    private int mCode;
    /**
     * Mapped from "msg", so a response that sends "message" instead leaves this field null.
     */
    @SerializedName("msg")
    private String mMessage;
    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    private List<HomeShopSearchBean> mData;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmData(List<HomeShopSearchBean> mData) {
        this.mData = mData;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public List<HomeShopSearchBean> getmData() {
        return mData;
    }

    /**
     * One shop result; each field below maps one snake_case key.
     */
    public static class HomeShopSearchBean extends BaseModel {
        /**
         * The shop's user id comes from "user_uuid".
         */
        @SerializedName("user_uuid")
        private String userId;
        @SerializedName("logo_key")
        private String logoKey;
        @SerializedName("shop_name")
        private String shopName;
        @SerializedName("avatar_key")
        private String avatarKey;
        /**
         * The fan and goods counts are ints that default to 0 when absent.
         */
        @SerializedName("fans_num")
        private int fansNum;
        /**
         * The getter is isAttention and the setter is setAttention, so the field reads false until
         * the JSON or setAttention sets it.
         */
        @SerializedName("is_attention")
        private boolean isAttention;
        @SerializedName("goods_num")
        private int goodsNum;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLogoKey() {
            return logoKey;
        }

        public void setLogoKey(String logoKey) {
            this.logoKey = logoKey;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public void setAvatarKey(String avatarKey) {
            this.avatarKey = avatarKey;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }
    }
}
