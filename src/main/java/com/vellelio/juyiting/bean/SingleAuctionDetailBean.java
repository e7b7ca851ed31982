/*
 * Holds one auction item's detail as a serializable data object: its timing, status, pricing,
 * bidder, media keys, share info and owning shop. Most fields are private and have only getters,
 * so they are filled reflectively by whatever deserializer builds the object, or they keep Java
 * defaults (null, false). Three setters let callers replace the end time, the bidder and the
 * selection flag after loading.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the referenced Bidder, SharedBean, ShopBean and
 * Imaccount objects, so it fails unless each of those types is serializable too.
 */
public class SingleAuctionDetailBean implements Serializable {
    private String auctionEndAt;
    private String auctionStartAt;
    private String auctionStatus;
    private String bid;
    private Bidder bidder;
    private boolean dark;
    private String floorPrice;
    private boolean hotPush;
    private String id;
    private boolean isSelect;
    /**
     * Prices and bids are held as strings, so any comparison or arithmetic must parse them first;
     * a null or non-numeric value fails at that point, not here.
     */
    private String latestBid;
    private String marginMoney;
    private List<String> photoKeys;
    private String raisePriceRange;
    private String result;
    /**
     * The unqualified SharedBean resolves to the type of that name in this package, not to
     * SpecialDetailBean's nested SharedBean.
     */
    private SharedBean shared;
    private ShopBean shop;
    private boolean speed;
    private String title;
    private String user;
    private String videoKey;

    public ShopBean getShop() {
        return shop;
    }

    public String getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getTitle() {
        return title;
    }

    public SharedBean getShared() {
        return shared;
    }

    public void setAuctionEndAt(String auctionEndAt) {
        this.auctionEndAt = auctionEndAt;
    }

    public void setBidder(Bidder bidder) {
        this.bidder = bidder;
    }

    public boolean isSpeed() {
        return speed;
    }

    public String getMarginMoney() {
        return marginMoney;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public String getRaisePriceRange() {
        return raisePriceRange;
    }

    public String getAuctionEndAt() {
        return auctionEndAt;
    }

    public Bidder getBidder() {
        return bidder;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isHotPush() {
        return hotPush;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getResult() {
        return result;
    }

    public String getBid() {
        return bid;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public String getLatestBid() {
        return latestBid;
    }

    public boolean isDark() {
        return dark;
    }

    public String getAuctionStartAt() {
        return auctionStartAt;
    }

    /**
     * A minimal shop reference holding only an id and an IM account; it is Serializable so it can
     * be written along with the outer object.
     */
    public static class ShopBean implements Serializable {
        private String id;
        private Imaccount imAccount;

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getId() {
            return id;
        }
    }
}
