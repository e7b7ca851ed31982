/*
 * A Gson envelope for the operator-recommendation module, holding a code, a message and a data
 * list of operator entries. Each entry maps its id, name, avatar fields, honorary title, sort
 * value and a type string from JSON through @SerializedName. Entries also implement
 * MultiItemEntity for use in a multi-type adapter, but they all report view type 0. Their JSON
 * type string is kept separately and plays no part in that view type.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bean class for 运营推荐模块
 */
public class HomeOperator implements Serializable {


    /**
     * code : 0
     * message : success
     * data : [{"id":"123","realname":"刘备","avatarKey":"阿里云","avatar":"阿里云","honoraryname":"美术专家","sort":5000}]
     */

    @SerializedName("code")
    private int mCode;
    /**
     * Read from the JSON key "message"; it is null if that key is missing.
     */
    @SerializedName("message")
    private String mMessage;
    /**
     * Null, not empty, when the response has no data array.
     */
    @SerializedName("data")
    private List<HomeOperatorBean> mData;

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmData(List<HomeOperatorBean> mData) {
        this.mData = mData;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public List<HomeOperatorBean> getmData() {
        return mData;
    }

    /**
     * One operator entry; it is Serializable so it can be passed between components.
     */
    public static class HomeOperatorBean implements Serializable , MultiItemEntity {
        /**
         * id : 123
         * realname : 刘备
         * avatarKey : 阿里云
         * avatar : 阿里云
         * honoraryname : 美术专家
         * sort : 5000
         */

        @SerializedName("id")
        private String mId;
        @SerializedName("realname")
        private String mRealname;
        @SerializedName("avatarKey")
        private String mAvatarKey;
        /**
         * Both avatarKey and avatar are stored as given, and neither is derived from the other
         * here.
         */
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("honoraryname")
        private String mHonoraryname;
        /**
         * Defaults to 0 when absent; no ordering happens in this class.
         */
        @SerializedName("sort")
        private int mSort;
        /**
         * A string read from JSON "type"; getItemType ignores it, so a differing type value does
         * not change the layout.
         */
        @SerializedName("type")
        private String mType;

        public String getmRealname() {
            return mRealname;
        }

        public void setmRealname(String mRealname) {
            this.mRealname = mRealname;
        }

        public String getmAvatarKey() {
            return mAvatarKey;
        }

        public void setmAvatarKey(String mAvatarKey) {
            this.mAvatarKey = mAvatarKey;
        }

        public String getmAvatar() {
            return mAvatar;
        }

        public void setmAvatar(String mAvatar) {
            this.mAvatar = mAvatar;
        }

        public String getmHonoraryname() {
            return mHonoraryname;
        }

        public void setmHonoraryname(String mHonoraryname) {
            this.mHonoraryname = mHonoraryname;
        }

        public int getmSort() {
            return mSort;
        }

        public void setmSort(int mSort) {
            this.mSort = mSort;
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

        public String getmType() {
            return mType;
        }

        public void setmType(String mType) {
            this.mType = mType;
        }

        /**
         * Returns 0 for every entry, regardless of mType.
         */
        @Override
        public int getItemType() {
            return 0;
        }

    }
}
