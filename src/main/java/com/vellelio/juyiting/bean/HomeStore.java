/*
 * A Gson envelope for the selected-stores module, holding a code, a message and a data list of
 * store entries. Each store entry maps shop fields, photo keys, a nested list of goods, a lastId
 * string and a hasNext flag from JSON through @SerializedName. The lastId and hasNext values are
 * carried on each store entry, not on the envelope. Store entries and nested goods both implement
 * MultiItemEntity and both report view type 0. Every value is stored as given, with no checks or
 * derived fields.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bean class for 甄选好店模块
 */
public class HomeStore implements Serializable {

    @SerializedName("code")
    private int mCode;
    /**
     * Read from "message", unlike the shop search bean, which reads "msg".
     */
    @SerializedName("message")
    private String mMessage;
    /**
     * Null rather than empty when "data" is absent.
     */
    @SerializedName("data")
    private List<HomeStoreBean> mData;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmData(List<HomeStoreBean> mData) {
        this.mData = mData;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public List<HomeStoreBean> getmData() {
        return mData;
    }

    /**
     * One store entry; it is Serializable for passing between components and a MultiItemEntity for
     * list display.
     */
    public static class HomeStoreBean implements Serializable, MultiItemEntity {

        /**
         * A goods id held on the store entry itself, apart from the ids inside the nested goods
         * list.
         */
        @SerializedName("goodsId")
        private String mGoodsId;
        @SerializedName("avatarKey")
        private String mAvatarKey;
        @SerializedName("sort")
        private int mSort;
        @SerializedName("shopId")
        private String mShopId;
        @SerializedName("logoKey")
        private String mLogoKey;
        @SerializedName("shopName")
        private String mShopName;
        @SerializedName("pv")
        private int mPv;
        @SerializedName("userId")
        private String mUserId;
        @SerializedName("photoKeys")
        private List<String> mPhotoKeys;
        /**
         * Null when the JSON has no "goods" array; otherwise each element holds its own id, photo
         * keys and photos.
         */
        @SerializedName("goods")
        private List<GoodsBean> mGoods;
        /**
         * Read from "lastId" on each entry; the class never compares or combines it across
         * entries.
         */
        @SerializedName("lastId")
        private String mLastId;
        /**
         * False when the key is absent, which is Gson's default for a boolean.
         */
        @SerializedName("hasNext")
        private boolean mHasNext;

        /**
         * The getter name keeps the field's m prefix, so callers use ismHasNext.
         */
        public boolean ismHasNext() {
            return mHasNext;
        }

        public void setmHasNext(boolean mHasNext) {
            this.mHasNext = mHasNext;
        }

        public String getmLastId() {
            return mLastId;
        }

        public void setmLastId(String mLastId) {
            this.mLastId = mLastId;
        }

        public List<String> getmPhotoKeys() {
            return mPhotoKeys;
        }

        public void setmPhotoKeys(List<String> mPhotoKeys) {
            this.mPhotoKeys = mPhotoKeys;
        }

        public List<GoodsBean> getmGoods() {
            return mGoods;
        }

        public void setmGoods(List<GoodsBean> mGoods) {
            this.mGoods = mGoods;
        }

        public String getmGoodsId() {
            return mGoodsId;
        }

        public void setmGoodsId(String mGoodsId) {
            this.mGoodsId = mGoodsId;
        }

        public String getmAvatarKey() {
            return mAvatarKey;
        }

        public void setmAvatarKey(String mAvatarKey) {
            this.mAvatarKey = mAvatarKey;
        }

        public int getmSort() {
            return mSort;
        }

        public void setmSort(int mSort) {
            this.mSort = mSort;
        }

        public String getmShopId() {
            return mShopId;
        }

        public void setmShopId(String mShopId) {
            this.mShopId = mShopId;
        }

        public String getmLogoKey() {
            return mLogoKey;
        }

        public void setmLogoKey(String mLogoKey) {
            this.mLogoKey = mLogoKey;
        }

        public String getmShopName() {
            return mShopName;
        }

        public void setmShopName(String mShopName) {
            this.mShopName = mShopName;
        }

        public int getmPv() {
            return mPv;
        }

        public void setmPv(int mPv) {
            this.mPv = mPv;
        }

        public String getmUserId() {
            return mUserId;
        }

        public void setmUserId(String mUserId) {
            this.mUserId = mUserId;
        }

        /**
         * Always 0, so every store entry shares one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * One goods item nested in a store entry, with an id, photo keys and photos.
         */
        public static class GoodsBean implements Serializable,MultiItemEntity {
            /**
             * id : 1
             * photoKeys : ["1","2","3","4","5"]
             * photos : null
             */

            @SerializedName("id")
            private String id;
            @SerializedName("photoKeys")
            private List<String> mPhotoKeys;
            /**
             * The sample shows photos as null, so this list can be null even when photoKeys is
             * filled.
             */
            @SerializedName("photos")
            private List<String> mPhotos;

            public List<String> getmPhotoKeys() {
                return mPhotoKeys;
            }

            public void setmPhotoKeys(List<String> mPhotoKeys) {
                this.mPhotoKeys = mPhotoKeys;
            }

            public List<String> getmPhotos() {
                return mPhotos;
            }

            public void setmPhotos(List<String> mPhotos) {
                this.mPhotos = mPhotos;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Always 0, matching the store entry's view type.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
