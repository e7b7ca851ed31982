/*
 * Read-only holder for one buyer's auction entry. It carries the auctioned item with its price
 * fields, the buyer's bid and status flags, and the user's avatar key. None of these classes has a
 * setter or a constructor that takes arguments, so only reflection or code inside the classes can
 * set their fields. A field that is never set keeps its default of null, 0 or false. CommunityBean
 * also reuses the nested AuctionGoodsBean.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class BuyerAuctionBean {
    private AuctionGoodsBean auctionGoods;
    /**
     * Raw int with no named values in this class; it is 0 when never set, so callers cannot tell 0
     * apart from absent.
     */
    private int flag;
    /**
     * The bid is held as text, not a number, so callers parse it before any arithmetic and must
     * handle null.
     */
    private String bid;
    private boolean closed;
    private boolean pay;
    private UserBean user;

    public AuctionGoodsBean getAuctionGoods() {
        return auctionGoods;
    }

    public int getFlag() {
        return flag;
    }

    public String getBid() {
        return bid;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isPay() {
        return pay;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Every price-like field here is a String: floor, margin, last trading, raise range, latest
     * bid and payment. Comparing them directly is textual unless callers parse them first.
     */
    public static class AuctionGoodsBean {
        private List<String> photoKeys;
        private String floorPrice;
        private String title;
        private String id;
        private String type;
        private boolean dark;
        private String auctionStartAt;
        private String pv;
        private String marginMoney;
        private String lastTradingPrice;
        private String raisePriceRange;
        private String latestBid;
        /**
         * Each entry has its own id and photo key list, separate from the auction's own photoKeys.
         */
        private List<BuyerAuctionBean.AuctionGoodsBean.GoodsBean> goods;
        private String payment;
        private String orderId;
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    
        public String getFloorPrice() {
            return floorPrice;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getId() {
            return id;
        }
    
        public String getType() {
            return type;
        }
    
        public boolean isDark() {
            return dark;
        }
    
        public String getAuctionStartAt() {
            return auctionStartAt;
        }
    
        public String getPv() {
            return pv;
        }
    
        public String getMarginMoney() {
            return marginMoney;
        }
    
        public String getLastTradingPrice() {
            return lastTradingPrice;
        }
    
        public String getRaisePriceRange() {
            return raisePriceRange;
        }
    
        public String getLatestBid() {
            return latestBid;
        }
    
        public List<BuyerAuctionBean.AuctionGoodsBean.GoodsBean> getGoods() {
            return goods;
        }
    
        public String getPayment() {
            return payment;
        }
    
        public String getOrderId() {
            return orderId;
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
    }

    public static class UserBean {
        private String avatarKey;
    
        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
