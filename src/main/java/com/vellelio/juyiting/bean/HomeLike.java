/*
 * A Gson envelope for the guess-you-like module, holding a code, a message and a data list of
 * liked-goods entries. Each entry maps its JSON keys through @SerializedName and also implements
 * MultiItemEntity, so it can sit directly in a multi-type adapter. Every entry reports the same
 * view type, 0, so all of them share one layout.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bean class for 猜你喜欢模块
 */
public class HomeLike implements Serializable {


    /**
     * code : 0
     * message : successs
     * data : [{"goosdId":"5bba9c2e20f6c09272f0be1d","name":"k金鱼工艺品","price":20000,"sort":5000,"photoKeys":["阿里云","阿里云","阿里云"]}]
     */

    @SerializedName("code")
    private int mCode;
    @SerializedName("message")
    private String mMessage;
    /**
     * Null rather than empty when the response lacks "data".
     */
    @SerializedName("data")
    private List<HomeLikeBean> mData;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmData(List<HomeLikeBean> mData) {
        this.mData = mData;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public List<HomeLikeBean> getmData() {
        return mData;
    }

    /**
     * Carries both Serializable and MultiItemEntity, so the same object can be passed between
     * components and shown in a list.
     */
    public static class HomeLikeBean implements Serializable,MultiItemEntity {
        /**
         * goosdId : 5bba9c2e20f6c09272f0be1d
         * name : k金鱼工艺品
         * price : 20000
         * sort : 5000
         * photoKeys : ["阿里云","阿里云","阿里云"]
         */

        @SerializedName("goosdId")
        private String mGoosdId;
        /**
         * Unlike the search bean, the id here comes from the JSON key "goosdId", not from "uuid".
         */
        @SerializedName("name")
        private String mName;
        /**
         * Held as a double; a whole-number price such as 20000 in the JSON deserializes to
         * 20000.0.
         */
        @SerializedName("price")
        private double mPrice;
        /**
         * Sort value read from "sort"; this class never sorts entries by it.
         */
        @SerializedName("sort")
        private int mSort;
        /**
         * Stays null when the key is absent.
         */
        @SerializedName("photoKeys")
        private List<String> mPhotoKeys;

        public double getmPrice() {
            return mPrice;
        }

        public void setmPrice(double mPrice) {
            this.mPrice = mPrice;
        }

        public int getmSort() {
            return mSort;
        }

        public void setmSort(int mSort) {
            this.mSort = mSort;
        }

        public String getmGoosdId() {
            return mGoosdId;
        }

        public void setmGoosdId(String mGoosdId) {
            this.mGoosdId = mGoosdId;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public List<String> getmPhotoKeys() {
            return mPhotoKeys;
        }

        public void setmPhotoKeys(List<String> mPhotoKeys) {
            this.mPhotoKeys = mPhotoKeys;
        }

        /**
         * Always returns 0, so every liked-goods entry gets the same view type whatever its data.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
