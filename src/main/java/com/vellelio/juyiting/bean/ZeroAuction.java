/*
 * Holds one auction listing for display: its name, prices and bids as strings, start and end
 * times, a reminder flag, view and bid counts, a status and photo keys. Accessor names differ from
 * the field names, so name is read by getTitle and uuid by getId. bid_num and photo_keys have
 * getters only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class ZeroAuction {
    private String name;
    /**
     * Prices and bids are Strings, so any arithmetic or comparison needs parsing first.
     */
    private String floor_price;
    private String my_bid;
    private String latest_bid;
    private String auction_start_at;
    private String auction_end_at;
    private boolean reminded;
    private int pv;// 浏览 */
    private String auction_status;
    private String uuid;
    /**
     * No setter here; the getter returns the stored list itself, which is null until filled.
     */
    private List<String> photo_keys;
    private int bid_num;// 竞价次数 */

    public int getBidNum() {
        return bid_num;
    }

    public List<String> getPhotoKeys() {
        return photo_keys;
    }


    public int getPv() {
        return pv;
    }

    public void setPv(int bidder) {
        this.pv = bidder;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public String getFloorPrice() {
        return floor_price;
    }

    public void setFloorPrice(String floorPrice) {
        this.floor_price = floorPrice;
    }

    public String getAuctionStartAt() {
        return auction_start_at;
    }

    public void setAuctionStartAt(String auctionStartAt) {
        this.auction_start_at = auctionStartAt;
    }

    public String getAuctionEndAt() {
        return auction_end_at;
    }

    public void setAuctionEndAt(String auctionEndAt) {
        this.auction_end_at = auctionEndAt;
    }

    public String getLatestBid() {
        return latest_bid;
    }

    public void setLatestBid(String latestBid) {
        this.latest_bid = latestBid;
    }

    public String getMyBid() {
        return my_bid;
    }

    public void setMyBid(String myBid) {
        this.my_bid = myBid;
    }

    public boolean isReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public String getAuctionStatus() {
        return auction_status;
    }

    public void setAuctionStatus(String auctionStatus) {
        this.auction_status = auctionStatus;
    }

    /**
     * Returns uuid, so setId and getId work on the same value even though no field is named id.
     */
    public String getId() {
        return uuid;
    }

    public void setId(String id) {
        this.uuid = id;
    }
}
