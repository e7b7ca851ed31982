/*
 * Describes one auction special: its schedule, status, cover, margin, shop, share info and the
 * goods it contains. Every value comes in through private fields without setters, so callers can
 * only read the object once it has been built reflectively. The nested GoodsBean, SharedBean and
 * ShopBean give the goods entries, the share payload and the shop their own shapes inside this
 * class.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class SpecialDetailBean {
    private String auctionEndAt;
    private String auctionStartAt;
    private String auctionStatus;
    private String coverKey;
    private String description;
    /**
     * Null when the payload omits the key; the getter returns this stored list itself, so callers
     * must check for null before iterating.
     */
    private List<SpecialDetailBean.GoodsBean> goods;
    private String id;
    private String marginMoney;
    private boolean reminded;
    private String result;
    /**
     * A member type shadows a package type, so this SharedBean is SpecialDetailBean.SharedBean,
     * not the top-level SharedBean that SingleAuctionDetailBean uses.
     */
    private SharedBean shared;
    private SpecialDetailBean.ShopBean shop;
    private String title;

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getAuctionEndAt() {
        return auctionEndAt;
    }

    public String getAuctionStartAt() {
        return auctionStartAt;
    }

    public SharedBean getShared() {
        return shared;
    }

    public String getId() {
        return id;
    }

    public List<SpecialDetailBean.GoodsBean> getGoods() {
        return goods;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMarginMoney() {
        return marginMoney;
    }

    public SpecialDetailBean.ShopBean getShop() {
        return shop;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public boolean isReminded() {
        return reminded;
    }

    public String getResult() {
        return result;
    }

    /**
     * One goods entry within the special. floorPrice is a string but latestBid and postage are
     * ints, so arithmetic that mixes them must parse the string first; a missing latestBid or
     * postage reads as 0, not null.
     */
    public static class GoodsBean {
        private String auctionEndAt;
        private String auctionStatus;
        private String floorPrice;
        private String id;
        private boolean isAppraisal;
        private int latestBid;
        private boolean noReason;
        private List<String> photoKeys;
        private int postage;
        private String rate;
        private String result;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFloorPrice() {
            return floorPrice;
        }

        public boolean isIsAppraisal() {
            return isAppraisal;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        public String getAuctionStatus() {
            return auctionStatus;
        }

        public String getResult() {
            return result;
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

        public String getAuctionEndAt() {
            return auctionEndAt;
        }

        public int getLatestBid() {
            return latestBid;
        }
    }

    /**
     * Title, description, image URL and share URL are kept as plain strings, and none of them is
     * checked here.
     */
    public static class SharedBean {
        private String description;
        private String imageUrl;
        private String shareUrl;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    /**
     * A different type from SingleAuctionDetailBean.ShopBean, even though both expose id and
     * imAccount, so one cannot be used where the other is expected.
     */
    public static class ShopBean {
        private String avatarKey;
        private String id;
        private Imaccount imAccount;
        private String name;
        private String user;

        public String getUser() {
            return user;
        }

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getName() {
            return name;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getId() {
            return id;
        }
    }
}
