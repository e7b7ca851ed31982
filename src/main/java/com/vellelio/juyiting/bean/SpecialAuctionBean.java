/*
 * Describes an auction session with its own fields plus a list of AuctionGoodsBean items, each a
 * single lot with prices, timing, category, media keys and flags. The outer class uses camelCase
 * fields while the items use snake_case fields behind camelCase accessors; if a field-based mapper
 * fills them, the field names, not the method names, decide which JSON keys are read. Money
 * amounts are int except postage, which is double.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class SpecialAuctionBean {

    private String title;//专场标题
    private String coverKey;//封面key 用来获取封面
    private String description;//专场描述
    private String id;//专场id
    private int marginMoney;//保证金金额
    private String auctionStartAt;//专场拍卖开始时间
    private String auctionEndAt;//专场拍卖结束时间
    private String auctionGoodsCategory;//所属拍卖分类
    private List<AuctionGoodsBean> goods;//专场拍品数组

    /**
     * The accessor pair drops Goods from the name: getAuctionCategory and setAuctionCategory read
     * and write auctionGoodsCategory.
     */
    public String getAuctionCategory() {
        return auctionGoodsCategory;
    }

    public void setAuctionCategory(String auctionCategory) {
        this.auctionGoodsCategory = auctionCategory;
    }

    public String getAuctionEndAt() {
        return auctionEndAt;
    }

    public void setAuctionEndAt(String auctionEndAt) {
        this.auctionEndAt = auctionEndAt;
    }

    public String getAuctionStartAt() {
        return auctionStartAt;
    }

    public void setAuctionStartAt(String auctionStartAt) {
        this.auctionStartAt = auctionStartAt;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(int marginMoney) {
        this.marginMoney = marginMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the goods field, which is null rather than an empty list until set or filled.
     */
    public List<AuctionGoodsBean> getAuctionGoods() {
        return goods;
    }

    public void setAuctionGoods(List<AuctionGoodsBean> auctionGoodsBeanList) {
        this.goods = auctionGoodsBeanList;
    }

    /**
     * Static nested lot type; timing, category uuid, special and video key have getters only, so
     * those values come in only through a mapper or reflection.
     */
    public static class AuctionGoodsBean {

        private String auction_end_at;
        private String auction_goods_category_uuid;
        private String auction_goods_category_name;
        private String auction_start_at;
        private String auctionGoodsSpecial;
        private String description;
        /**
         * floor_price, margin_money, raise_price_range and refer_price are ints, so they hold
         * whole amounts only; a value such as 12.5 cannot be stored in them.
         */
        private int floor_price;
        private boolean is_dark;
        private int margin_money;
        private String name;
        private int raise_price_range;
        private int refer_price;
        private String uuid;
        /**
         * Held as one String and read through getVideoKey; no list form exists in this class.
         */
        private String video_keys;
        /**
         * The only double amount in the lot, so postage can hold fractions such as 8.5, with the
         * usual binary rounding.
         */
        private double postage;

        private List<String> assurances;
        private List<String> photo_keys;


        public int getReferPrice() {
            return refer_price;
        }

        public void setReferPrice(int refer_price) {
            this.refer_price = refer_price;
        }

        public String getAuctionGoodsCategoryName() {
            return auction_goods_category_name;
        }

        public void setAuctionGoodsCategoryName(String auction_goods_category_name) {
            this.auction_goods_category_name = auction_goods_category_name;
        }

        public boolean isDark() {
            return is_dark;
        }

        public void setDark(boolean dark) {
            is_dark = dark;
        }

        /**
         * Returns the same description field as getDescription, so both accessors always agree and
         * setDescription changes what both return.
         */
        public String getDescription2() {
            return description;
        }

        public String getVideoKey() {
            return video_keys;
        }

        public List<String> getAssurances() {
            return assurances;
        }

        public void setAssurances(List<String> assurances) {
            this.assurances = assurances;
        }

        public String getAuctionStartAt() {
            return auction_start_at;
        }

        public String getAuctionEndAt() {
            return auction_end_at;
        }

        /**
         * Returns the category uuid; the readable name comes from getAuctionGoodsCategoryName.
         */
        public String getAuctionGoodsCategory() {
            return auction_goods_category_uuid;
        }

        public String getAuctionGoodsSpecial() {
            return auctionGoodsSpecial;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getRaisePriceRange() {
            return raise_price_range;
        }

        public void setRaisePriceRange(int raisePriceRange) {
            this.raise_price_range = raisePriceRange;
        }

        public int getFloorPrice() {
            return floor_price;
        }

        public void setFloorPrice(int floorPrice) {
            this.floor_price = floorPrice;
        }

        /**
         * getId and setId work on uuid, and getTitle and setTitle on name, so callers never see
         * the snake_case names.
         */
        public String getId() {
            return uuid;
        }

        public void setId(String id) {
            this.uuid = id;
        }

        public int getMarginMoney() {
            return margin_money;
        }

        public void setMarginMoney(int marginMoney) {
            this.margin_money = marginMoney;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public String getTitle() {
            return name;
        }

        public void setTitle(String title) {
            this.name = title;
        }

        public List<String> getPhotoKeys() {
            return photo_keys;
        }

        public void setPhotoKeys(List<String> photos) {
            this.photo_keys = photos;
        }
    }
}
