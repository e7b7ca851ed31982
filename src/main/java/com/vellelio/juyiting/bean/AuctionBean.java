/*
 * Models one page of auction listings: data holds the auctions, pageIndex and hasNext describe
 * paging, and helpTime is a String passed through as is. Each ObjectsBean carries its status,
 * times, prices and counts as Strings, a list of GoodsBean with photo keys, and a seller UserBean.
 * Only remainTime can be changed after the object is built; everything else stays as filled or at
 * its default.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AuctionBean {
    private List<AuctionBean.ObjectsBean> data;
    private String helpTime;
    private int pageIndex;
    /**
     * False by default, so an absent value reads as no next page.
     */
    private boolean hasNext;

    public List<AuctionBean.ObjectsBean> getData() {
        return data;
    }

    public String getHelpTime() {
        return helpTime;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ObjectsBean {
        private String auctionStatus;
        private String auctionEndAt;
        private String auctionStartAt;
        private String type;
        private String id;
        private String title;
        /**
         * Held as a String here, unlike the int pv of AttentionData's AttentionBean.
         */
        private String pv;
        /**
         * Exposed through isIsTop, following the field name.
         */
        private boolean isTop;
        private List<AuctionBean.ObjectsBean.GoodsBean> goods;
        /**
         * All money fields are Strings, so comparing or adding bids needs parsing first; a null or
         * non-numeric value fails only at that parse.
         */
        private String minFloorPrice;
        private String marginMoney;
        private String raisePriceRange;
        private String latestBid;
        /**
         * The only ObjectsBean field with a setter, so callers can overwrite it in place while the
         * rest stay read-only.
         */
        private String remainTime;
        private UserBean user;
    
        public String getAuctionStatus() {
            return auctionStatus;
        }
    
        public String getAuctionEndAt() {
            return auctionEndAt;
        }
    
        public String getAuctionStartAt() {
            return auctionStartAt;
        }
    
        public String getType() {
            return type;
        }
    
        public String getId() {
            return id;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getPv() {
            return pv;
        }
    
        public boolean isIsTop() {
            return isTop;
        }
    
        public List<AuctionBean.ObjectsBean.GoodsBean> getGoods() {
            return goods;
        }
    
        public String getMinFloorPrice() {
            return minFloorPrice;
        }
    
        public String getMarginMoney() {
            return marginMoney;
        }
    
        public String getRaisePriceRange() {
            return raisePriceRange;
        }
    
        public String getLatestBid() {
            return latestBid;
        }
    
        public String getRemainTime() {
            return remainTime;
        }
    
        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }
    
        public UserBean getUser() {
            return user;
        }

        public static class GoodsBean {
            private String id;
            private List<String> photoKeys;
        
            public String getId() {
                return id;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        }

        /**
         * Distinct from AppraiserRespons.Appraiser.UserBean: this one carries avatarKey, type and
         * id instead of avatar and intro.
         */
        public static class UserBean {
            private String nickname;
            private String avatarKey;
            private String type;
            private String id;
        
            public String getNickname() {
                return nickname;
            }
        
            public String getAvatarKey() {
                return avatarKey;
            }
        
            public String getType() {
                return type;
            }
        
            public String getId() {
                return id;
            }
        }
    }
}
