/*
 * Models a page of system messages: a data list plus a hasNext flag. Each DataBean carries a
 * title, content, cover, creation time, uri, numeric flag and a nested FlagData. The Gson
 * annotation shows that Gson fills these fields by reflection rather than through setters.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemMessage {
    private List<SystemMessage.DataBean> data;
    private boolean hasNext;

    public List<SystemMessage.DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean {
        private String content;
        private String coverKey;
        private String createdAt;
        private int flag;
        private SystemMessage.DataBean.FlagData flagData;
        private String id;
        /**
         * new is a reserved word in Java, so the field is named new_, and this annotation maps it
         * to the JSON key "new" for both reading and writing.
         */
        @SerializedName("new")
        private boolean new_;
        private String title;
        private String uri;

        public int getFlag() {
            return flag;
        }

        public SystemMessage.DataBean.FlagData getFlagData() {
            return flagData;
        }

        public String getUri() {
            return uri;
        }

        public boolean isNew() {
            return new_;
        }

        public String getId() {
            return id;
        }

        /**
         * The only setter in this file, which makes the new flag the one message field that
         * callers can change after parsing.
         */
        public void setNew(boolean new_) {
            this.new_ = new_;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCoverKey() {
            return coverKey;
        }

        /**
         * type and the outer flag are plain ints whose meaning is not defined here; lastBid stays
         * a string.
         */
        public static class FlagData {
            private String auctionGoodsName;
            private String id;
            private String lastBid;
            private String orderId;
            private int type;

            public String getOrderId() {
                return orderId;
            }

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getAuctionGoodsName() {
                return auctionGoodsName;
            }

            public String getLastBid() {
                return lastBid;
            }
        }
    }
}
