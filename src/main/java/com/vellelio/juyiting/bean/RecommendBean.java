/*
 * Holds one page of recommended auction entries and a hasNext flag, which is false when the data
 * omits it. Each DataBean describes one item: ids, title, cover key, floor price, latest bid,
 * postage, rate, a noReason flag, auction status and times, and the user's nickname and avatar
 * key.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class RecommendBean {
    private List<RecommendBean.DataBean> data;
    private boolean hasNext;

    public List<RecommendBean.DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean {
        /**
         * _id and id are independent fields with their own getters; nothing here copies one into
         * the other.
         */
        private String _id;
        private String auctionEndAt;
        private String auctionStartAt;
        private String auctionStatus;
        private String coverKey;
        private String id;
        /**
         * latestBid and postage are ints that read 0 when absent, while minFloorPrice and rate
         * stay Strings, so a missing floor price reads as null rather than 0.
         */
        private int latestBid;
        private String minFloorPrice;
        private boolean noReason;
        private int postage;
        private String rate;
        private String title;
        private UserBean user;

        public String getId() {
            return id;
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

        public String getTitle() {
            return title;
        }

        public String getMinFloorPrice() {
            return minFloorPrice;
        }

        public String getCoverKey() {
            return coverKey;
        }

        /**
         * These three auction setters are the only mutators in the file, so status and start and
         * end times can be overwritten in place on a loaded entry while every other field stays as
         * loaded.
         */
        public void setAuctionStatus(String auctionStatus) {
            this.auctionStatus = auctionStatus;
        }

        public void setAuctionEndAt(String auctionEndAt) {
            this.auctionEndAt = auctionEndAt;
        }

        public void setAuctionStartAt(String auctionStartAt) {
            this.auctionStartAt = auctionStartAt;
        }

        public String getRate() {
            return rate;
        }

        public int getPostage() {
            return postage;
        }

        public boolean isNoReason() {
            return noReason;
        }

        public String get_id() {
            return _id;
        }

        public int getLatestBid() {
            return latestBid;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String avatarKey;
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public String getAvatarKey() {
                return avatarKey;
            }
        }
    }
}
