/*
 * Read model for one detail record: a DataBean with ids, status, stream and room fields, hot
 * goods, shop and user. Most fields are read-only; only hotAuctionGoods, attentionId and
 * isAttention have setters, so the follow state and the hot auction item can be changed in place
 * after loading while everything else stays as received.
 */
package com.vellelio.juyiting.bean;

public class LivingDetail {
    private LivingDetail.DataBean data;

    public LivingDetail.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String attentionId;
        private String coverKey;
        private String createdAt;
        private HotAuction hotAuctionGoods;
        private HotGoods hotGoods;
        private String hotType;
        private String id;
        /**
         * Its accessors are isIsAttention and setIsAttention, keeping the is prefix from the
         * field, so a getter-based mapper derives the property name isAttention from them.
         */
        private boolean isAttention;
        private String no;
        /**
         * nowTime is a long, unlike the String time fields createdAt and startAt, so it holds a
         * numeric value directly while those need parsing.
         */
        private long nowTime;
        /**
         * onlineNum is a String, so a count must be parsed before use in arithmetic.
         */
        private String onlineNum;
        private String room_id;
        private String rtmp_pull_url;
        private ShopBean shop;
        private String shop_name;
        private String startAt;
        private String status;
        private String title;
        private UserBean user;

        public String getOnlineNum() {
            return onlineNum;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverKey() {
            return coverKey;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Replaces only the hot auction item; hotType is not touched here, so callers changing one
         * must keep the other consistent themselves.
         */
        public void setHotAuctionGoods(HotAuction hotAuctionGoods) {
            this.hotAuctionGoods = hotAuctionGoods;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getNo() {
            return no;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setAttentionId(String attentionId) {
            this.attentionId = attentionId;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public String getAttentionId() {
            return attentionId;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public long getNowTime() {
            return nowTime;
        }

        public String getHotType() {
            return hotType;
        }

        public HotGoods getHotGoods() {
            return hotGoods;
        }

        public HotAuction getHotAuctionGoods() {
            return hotAuctionGoods;
        }

        public String getRtmp_pull_url() {
            return rtmp_pull_url;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getStartAt() {
            return startAt;
        }

        public static class ShopBean {
            private String id;
            private String name;
            private String user;

            public String getName() {
                return name;
            }

            public String getUser() {
                return user;
            }

            public String getId() {
                return id;
            }
        }

        public static class UserBean {
            private String avatarKey;
            private String id;
            private Imaccount imAccount;

            public String getAvatarKey() {
                return avatarKey;
            }

            public String getId() {
                return id;
            }

            public Imaccount getImAccount() {
                return imAccount;
            }
        }
    }
}
