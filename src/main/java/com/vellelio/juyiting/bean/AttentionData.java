/*
 * Wraps a follow-feed answer: getData gives a DataBean holding a flag and two lists, attention
 * items that act as multi-type list rows and not_attention user entries. Most fields are
 * read-only. The mutable ones are AttentionBean.itemType and NotAttentionBean's isAttention and
 * attentionId, so callers can pick a row layout and record a follow change on objects already
 * built. Absent lists stay null, so callers must check them before iterating.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class AttentionData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean flag;
        private List<AttentionData.DataBean.AttentionBean> attention;
        private List<NotAttentionBean> not_attention;
    
        public boolean isFlag() {
            return flag;
        }
    
        public List<AttentionData.DataBean.AttentionBean> getAttention() {
            return attention;
        }
    
        public List<NotAttentionBean> getNot_attention() {
            return not_attention;
        }

        /**
         * Implements MultiItemEntity, so a multi-type adapter from the same library can ask
         * getItemType which layout each row uses.
         */
        public static class AttentionBean implements MultiItemEntity {
            /**
             * Starts at 0 unless setItemType is called; unlike the other fields, the caller can
             * set it after the object is built.
             */
            private int itemType;
            private String kind;
            private String id;
            private String type;
            private String name;
            private List<String> photoKeys;
            private String coverKey;
            /**
             * pv and bidRecordNum are primitive ints, so a missing count reads as 0 rather than
             * null.
             */
            private int pv;
            private int bidRecordNum;
            private String auctionStatus;
            /**
             * Start and end times are kept as raw Strings, so any time arithmetic needs parsing by
             * the caller.
             */
            private String auctionStartAt;
            private String auctionEndAt;
        
            public int getItemType() {
                return itemType;
            }
        
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        
            public String getKind() {
                return kind;
            }
        
            public String getId() {
                return id;
            }
        
            public String getType() {
                return type;
            }
        
            public String getName() {
                return name;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        
            public String getCoverKey() {
                return coverKey;
            }
        
            public int getPv() {
                return pv;
            }
        
            public int getBidRecordNum() {
                return bidRecordNum;
            }
        
            public String getAuctionStatus() {
                return auctionStatus;
            }
        
            public String getAuctionStartAt() {
                return auctionStartAt;
            }
        
            public String getAuctionEndAt() {
                return auctionEndAt;
            }
        }

        public static class NotAttentionBean {
            /**
             * The getter and setter are named isIsAttention and setIsAttention after the field
             * name. This field and attentionId are the only ones here that can change after the
             * object is built.
             */
            private boolean isAttention;
            private String attentionId;
            /**
             * A String, not a number, so it must be parsed before any arithmetic.
             */
            private String fansNum;
            private String nickname;
            private String avatarKey;
            private String id;
            private String type;
            private String appraiser;
        
            public boolean isIsAttention() {
                return isAttention;
            }
        
            public void setIsAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }
        
            public String getAttentionId() {
                return attentionId;
            }
        
            public void setAttentionId(String attentionId) {
                this.attentionId = attentionId;
            }
        
            public String getFansNum() {
                return fansNum;
            }
        
            public String getNickname() {
                return nickname;
            }
        
            public String getAvatarKey() {
                return avatarKey;
            }
        
            public String getId() {
                return id;
            }
        
            public String getType() {
                return type;
            }
        
            public String getAppraiser() {
                return appraiser;
            }
        }
    }
}
