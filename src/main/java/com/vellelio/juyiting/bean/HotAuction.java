/*
 * A plain holder for one hot-auction list item with no serialization annotations. Its fields are
 * snake_case and are exposed through camelCase accessors. Some accessors rename their field: getId
 * reads uuid and getTitle reads name. The speed flag and the bidder have getters but no setters,
 * so code outside this class cannot set them through the accessors shown here.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

/**
 * Bean class to show the hot action list item
 */

public class HotAuction {
    private String name;
    /**
     * Prices, margin and raise range are all strings, so any arithmetic on them requires parsing
     * first.
     */
    private String floor_price;
    /**
     * An end time kept as a raw string with no parsing here.
     */
    private String auction_end_at;
    private String uuid;
    private String margin_money;
    private List<String> photo_keys;
    private String raise_price_range;
    /**
     * The bid count below is a different field, bid_num, read through getBidNum, not through
     * getBid.
     */
    private int bid;

    /**
     * Reads is_focus_anchor, which defaults to false.
     */
    public boolean isFocusAnchor() {
        return is_focus_anchor;
    }

    public void setFocusAnchor(boolean focusAnchor) {
        is_focus_anchor = focusAnchor;
    }

    private boolean is_focus_anchor;

    /**
     * Has no matching setter, so the value stays false unless something fills the field directly.
     */
    public boolean isSpeed() {
        return is_speed;
    }

    public void setLabel(boolean label) {
    }

    private boolean is_speed;
    private int bid_num;
    /**
     * Null unless filled from outside the accessors, since this class has no setter for it.
     */
    private Bidder bidder;

    public int getBidNum() {
        return bid_num;
    }

    public void setBidNum(int bid_num) {
        this.bid_num = bid_num;
    }

    public Bidder getBidder() {
        return bidder;
    }

    public String getAuctionEndAt() {
        return auction_end_at;
    }

    public void setAuctionEndAt(String auction_end_at) {
        this.auction_end_at = auction_end_at;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getFloorPrice() {
        return floor_price;
    }

    public void setFloorPrice(String floor_price) {
        this.floor_price = floor_price;
    }

    /**
     * Returns the uuid field; there is no separate id field.
     */
    public String getId() {
        return uuid;
    }

    public void setId(String uuid) {
        this.uuid = uuid;
    }

    public String getMarginMoney() {
        return margin_money;
    }

    public void setMarginMoney(String margin_money) {
        this.margin_money = margin_money;
    }

    public String getRaisePriceRange() {
        return raise_price_range;
    }

    public void setRaisePriceRange(String raise_price_range) {
        this.raise_price_range = raise_price_range;
    }

    /**
     * Returns name, so setTitle and getTitle both work on that one field.
     */
    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public List<String> getPhotoKeys() {
        return photo_keys;
    }

    public void setPhotoKeys(List<String> photo_keys) {
        this.photo_keys = photo_keys;
    }
}
