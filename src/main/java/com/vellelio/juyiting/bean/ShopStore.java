/*
 * Models a store-list response: an int code, a message string and a list of HomeStoreBean entries,
 * each bound to its JSON key by @SerializedName. Each store entry carries its own ids, sort and
 * view values, image keys, paging values and a nested list of GoodsBean items. Both nested classes
 * implement MultiItemEntity from the BaseRecyclerViewAdapterHelper library so list adapters can
 * take them directly.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a whole response works only if the List implementations and their elements
 * are serializable; both nested classes are, and so is ArrayList.
 */
public class ShopStore implements Serializable {

    @SerializedName("code")
    private int mCode;
    @SerializedName("message")
    private String mMessage;
    /**
     * Stays null when the response has no data key, so callers check it before iterating.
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
     * Static nested class, so it needs no ShopStore instance and a mapper can build it on its own.
     */
    public static class HomeStoreBean implements Serializable , MultiItemEntity {

        @SerializedName("shopId")
        private String mShopId;
        @SerializedName("name")
        private String mShopName;
        @SerializedName("sort")
        private int mSort;
        /**
         * hasNext and lastId arrive on each store entry rather than on the envelope, so reading
         * them needs at least one entry in mData.
         */
        @SerializedName("hasNext")
        private boolean mHasNext;
        @SerializedName("lastId")
        private String mLastId;
        @SerializedName("pv")
        private int mPv;
        @SerializedName("logo_key")
        private String mLogoKey;
        @SerializedName("avatar_key")
        private String mAvatarKey;
        @SerializedName("user_uuid")
        private String mUserId;
        @SerializedName("goods")
        private List<GoodsBean> mGoods;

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

        /**
         * Declared among the methods; position has no effect on binding, which goes by the
         * photo_keys annotation.
         */
        @SerializedName("photo_keys")
        private List<String> mPhotoKeys;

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

        @SerializedName("goods_uuid")
        private String mGoodsId;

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
         * Returns 0 for every store, so a multi-type adapter treats all entries as one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Filled from each store's goods array; its photo key list is bound to photoKeys in
         * camelCase, unlike the store's snake_case photo_keys, so the two keys must not be
         * swapped.
         */
        public static class GoodsBean implements Serializable,MultiItemEntity {

            @SerializedName("id")
            private String id;
            @SerializedName("photoKeys")
            private List<String> mPhotoKeys;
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
             * Also always 0, the same type as stores, so an adapter mixing stores and goods in one
             * list cannot tell them apart by this value.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
