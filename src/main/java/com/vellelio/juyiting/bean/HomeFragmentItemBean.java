/*
 * A row model for a multi-type list adapter from the BaseRecyclerViewAdapterHelper library, whose
 * getItemType value picks the layout for the row. The type is fixed by the constructor, and the
 * four constants 1 to 4 name the sections of the home page. One instance can carry several section
 * lists: categories, operator picks, stores, liked goods and auctions. Each list starts as an
 * empty ArrayList, so a read before any set returns an empty list rather than null. A setter swaps
 * in the caller's list reference, so passing null there replaces that empty default. Alongside the
 * lists sit a title flag, a title type, a sort number and a nested shop record with its address.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultiItemEntity so the adapter can ask each row for its view type through
 * getItemType.
 */
public class HomeFragmentItemBean implements MultiItemEntity {

    /**
     * 运营推荐
     */
    public static final int OPERATOR_TYPE = 1;

    /**
     * 甄选好店
     */
    public static final int STORE_TYPE = 2;
     /**
     *  猜你喜欢
     */
    public static final int LIKE_TYPE = 3;

    /**
     * 拍卖专场
     */
    public static final int AUCTION_TYPE = 4;



    /**
     * Separate from the type and from the nested shop's own _id; nothing in this class links the
     * two.
     */
    private String _id;
    /**
     * Starts true, so a section title shows unless setTitleShow(false) is called.
     */
    private boolean isTitleShow = true;

    /**
     * Starts empty rather than null, so callers can iterate or add before any setter runs.
     */
    private List<HomeCategories> homeCategors = new ArrayList<>();

    /**
     * Each list starts empty and is handed out by reference from its getter, so adding to the
     * returned list changes this bean's contents directly.
     */
    private List<HomeOperator.HomeOperatorBean> homeOperator = new ArrayList<>();
    private List<HomeStore.HomeStoreBean> homeStore = new ArrayList<>();
    private List<HomeLike.HomeLikeBean> homeLike = new ArrayList<>();
    private List<HomeAuction.HomeAuctionBean> homeAuction = new ArrayList<>();

    /**
     * Stays 0 unless the two-argument constructor or setTitleType sets it; it is kept apart from
     * type and plays no part in getItemType.
     */
    private int titleType = 0;

    /**
     * Has no setter, so a row's view type cannot change after construction; a new bean is needed
     * for a different layout.
     */
    private int type;

    /**
     * Leaves titleType at 0; for example, new HomeFragmentItemBean(STORE_TYPE) reports item type 2
     * and title type 0.
     */
    public HomeFragmentItemBean(int type) {
        this.type = type;
    }

    /**
     * Sets the view type and the title type together; the title flag still starts true.
     */
    public HomeFragmentItemBean(int type, int titleType) {
        this.type = type;
        this.titleType = titleType;
    }

    /**
     * Returns the live list, not a copy, and it is empty until a set or an add fills it.
     */
    public List<HomeAuction.HomeAuctionBean> getHomeAuction() {
        return homeAuction;
    }

    /**
     * Stores the given reference as it is, so a later change to the caller's list shows here too.
     */
    public void setHomeAuction(List<HomeAuction.HomeAuctionBean> homeAuction) {
        this.homeAuction = homeAuction;
    }

    public List<HomeLike.HomeLikeBean> getHomeLike() {
        return homeLike;
    }

    public void setHomeLike(List<HomeLike.HomeLikeBean> homeLike) {
        this.homeLike = homeLike;
    }

    public List<HomeStore.HomeStoreBean> getHomeStore() {
        return homeStore;
    }

    public void setHomeStore(List<HomeStore.HomeStoreBean> homeStore) {
        this.homeStore = homeStore;
    }

    public List<HomeOperator.HomeOperatorBean> getHomeOperator() {
        return homeOperator;
    }

    public void setHomeOperator(List<HomeOperator.HomeOperatorBean> homeOperator) {
        this.homeOperator = homeOperator;
    }

    /**
     * Returns the flag read when deciding whether to draw a title, which is true by default.
     */
    public boolean isTitleShow() {
        return isTitleShow;
    }

    public void setTitleShow(boolean titleShow) {
        isTitleShow = titleShow;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Also a live reference; it starts empty rather than null.
     */
    public List<HomeCategories> getHomeCategors() {
        return homeCategors;
    }

    public void setHomeCategors(List<HomeCategories> homeCategors) {
        this.homeCategors = homeCategors;
    }

    /**
     * Returns the constructor's type unchanged; for example, a bean built with AUCTION_TYPE
     * returns 4.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Defaults to 0; nothing in this class reorders rows by it.
     */
    private int sortNo;
    /**
     * Null until setShop is called, so a reader must check for null before using it.
     */
    private ShopBean shop;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * A plain holder for one shop record with getters and setters and no logic; every value is
     * stored and returned as given.
     */
    public static class ShopBean {

        private String _id;
        private String intro;
        /**
         * The timestamps are kept as raw strings and never parsed here, so any comparison or
         * formatting falls to the caller.
         */
        private String updatedAt;
        private String createdAt;
        private String user;
        private String name;
        private String coverKey;
        /**
         * Stored as a plain int with no meaning attached by this class.
         */
        private int __v;
        private String logoKey;
        /**
         * The auction start and end times are strings like the other timestamps, so ordering them
         * requires parsing them first.
         */
        private String auctionStartAt;
        private String auctionEndAt;
        /**
         * Null until set; the nested address holds three strings, and any of them may also be
         * null.
         */
        private AddressBean address;
        /**
         * Defaults to false when never set.
         */
        private boolean blacklist;
        /**
         * Like the other counters below, this defaults to 0 and is never checked for range.
         */
        private int sortWeigth;
        private int pv;
        private int auctionCount;
        private int goodsCount;
        private int vol;
        /**
         * Cover, logo and auction cover are stored beside the coverKey and logoKey strings, and
         * neither kind is derived from the other here.
         */
        private String cover;
        private String logo;
        private String auctionCover;
        /**
         * Kept separate from _id; neither field is filled from the other.
         */
        private String id;
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCoverKey() {
            return coverKey;
        }

        public void setCoverKey(String coverKey) {
            this.coverKey = coverKey;
        }


        public String getLogoKey() {
            return logoKey;
        }

        public void setLogoKey(String logoKey) {
            this.logoKey = logoKey;
        }

        public String getAuctionStartAt() {
            return auctionStartAt;
        }

        public void setAuctionStartAt(String auctionStartAt) {
            this.auctionStartAt = auctionStartAt;
        }

        public String getAuctionEndAt() {
            return auctionEndAt;
        }

        public void setAuctionEndAt(String auctionEndAt) {
            this.auctionEndAt = auctionEndAt;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public boolean isBlacklist() {
            return blacklist;
        }

        public void setBlacklist(boolean blacklist) {
            this.blacklist = blacklist;
        }

        public int getSortWeigth() {
            return sortWeigth;
        }

        public void setSortWeigth(int sortWeigth) {
            this.sortWeigth = sortWeigth;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getAuctionCount() {
            return auctionCount;
        }

        public void setAuctionCount(int auctionCount) {
            this.auctionCount = auctionCount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getVol() {
            return vol;
        }

        public void setVol(int vol) {
            this.vol = vol;
        }

        public String getLogo() {
            return logo;
        }

        public String getAuctionCover() {
            return auctionCover;
        }

        public void setAuctionCover(String auctionCover) {
            this.auctionCover = auctionCover;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Groups the three address strings; it has no validation and no defaults.
         */
        public static class AddressBean {

            private String province;
            private String city;
            private String street;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }
        }
    }
}
