/*
 * Carries an auction snapshot made of a delay pair, an integer time and a list of goods entries,
 * each holding an id, a title, prices, a status, an end time and photo keys. Fields use snake_case
 * names while accessors use camelCase, and some accessors rename outright: getTitle reads name and
 * getId reads uuid. Prices, status and end time are kept as Strings, so any parsing is left to
 * callers.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class LastAuction {

    private DelayBean delay;
    /**
     * An int that stays 0 when never set, so a time of 0 cannot be told apart from a missing
     * value.
     */
    private int time;
    private List<AuctionGoodsArrBean> auction_goods_arr;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DelayBean getDelay() {
        return delay;
    }

    public void setDelay(DelayBean delay) {
        this.delay = delay;
    }

    public List<AuctionGoodsArrBean> getAuctionGoodsArr() {
        return auction_goods_arr;
    }

    public void setAuctionGoodsArr(List<AuctionGoodsArrBean> auction_goods_arr) {
        this.auction_goods_arr = auction_goods_arr;
    }

    /**
     * Holds an id and a value, both as raw Strings with no conversion.
     */
    public static class DelayBean {

        private String id;
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class AuctionGoodsArrBean {

        private String uuid;
        private String name;
        /**
         * floor_price and latest_bid are Strings, so comparing bids needs numeric parsing first;
         * compared as text, "10" sorts before "9".
         */
        private String floor_price;
        private String auction_status;
        private String latest_bid;
        private String auction_end_at;
        /**
         * Null until set, so callers iterating the photo keys must check for null first.
         */
        private List<String> photo_keys;

        public String getAuctionEndAt() {
            return auction_end_at;
        }

        public void setAuctionEndAt(String auction_end_at) {
            this.auction_end_at = auction_end_at;
        }

        public String getFloorPrice() {
            return floor_price;
        }

        public void setFloorPrice(String floor_price) {
            this.floor_price = floor_price;
        }

        public String getTitle() {
            return name;
        }

        public void setTitle(String name) {
            this.name = name;
        }

        public String getLatestBid() {
            return latest_bid;
        }

        public void setLatestBid(String latest_bid) {
            this.latest_bid = latest_bid;
        }


        public String getAuctionStatus() {
            return auction_status;
        }

        public void setAuctionStatus(String auction_status) {
            this.auction_status = auction_status;
        }

        public String getId() {
            return uuid;
        }

        public void setId(String uuid) {
            this.uuid = uuid;
        }

        public List<String> getPhotoKeys() {
            return photo_keys;
        }

        public void setPhotoKeys(List<String> photo_keys) {
            this.photo_keys = photo_keys;
        }

    }
}
