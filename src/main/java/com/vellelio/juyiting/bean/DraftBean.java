/*
 * Holds one auction item draft as a plain mutable record: each getter returns the field it reads
 * and each setter overwrites it, with no checks, defaults or conversion. Several accessors are
 * named apart from the fields they use, so field names and accessor names cannot be assumed to
 * match. Implementing Serializable lets a whole instance pass through Java object serialization.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization writes every non-transient field, so each List held here, including the wildcard
 * videos and tags, must be a serializable list with serializable elements, or writing the object
 * throws NotSerializableException.
 */
public class DraftBean implements Serializable {

    /**
     * goodsId, _id and uuid are three separate String fields; setting one never updates the
     * others.
     */
    private String goodsId;
    private double postage;
    /**
     * Booleans start false and ints start at 0 until set, so an unset flag and an explicit false
     * read the same.
     */
    private boolean is_hide;
    private int pv;
    private boolean is_personal;
    private boolean is_dark;
    private boolean is_speed;
    private boolean isSoldOut;
    private boolean belongAuctionShop;
    private String _id;
    private String auction_goods_category_uuid;
    private String description;
    private int floor_price;
    private double margin_money;
    private int raise_price_range;
    private int refer_price;
    private String name;
    private String user;
    private String category_name;
    private String created_at;
    private String updated_at;
    private int __v;
    private String uuid;
    /**
     * Media lists start null, not empty, so check them before iterating; nothing here keeps
     * photo_keys and photos the same size or order.
     */
    private List<String> photo_keys;
    private List<String> video_keys;
    private List<String> photos;
    private List<?> videos;
    private List<Integer> assurances;
    private List<?> tags;
    /**
     * rate is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String rate;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public boolean isIsHide() {
        return is_hide;
    }

    public void setIsHide(boolean is_hide) {
        this.is_hide = is_hide;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public boolean isIsPersonal() {
        return is_personal;
    }

    public void setIsPersonal(boolean is_personal) {
        this.is_personal = is_personal;
    }

    public boolean isIsDark() {
        return is_dark;
    }

    public void setIsDark(boolean is_dark) {
        this.is_dark = is_dark;
    }

    public boolean isIsSpeed() {
        return is_speed;
    }

    public void setIsSpeed(boolean is_speed) {
        this.is_speed = is_speed;
    }

    public boolean isIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public boolean isBelongAuctionShop() {
        return belongAuctionShop;
    }

    public void setBelongAuctionShop(boolean belongAuctionShop) {
        this.belongAuctionShop = belongAuctionShop;
    }

    /**
     * get_id and set_id work on _id, which is separate from the uuid behind getId.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Reads auction_goods_category_uuid; the category's display name lives separately in
     * category_name through getAuctionGoodsCategoryName.
     */
    public String getAuctionGoodsCategory() {
        return auction_goods_category_uuid;
    }

    public void setAuctionGoodsCategory(String auction_goods_category_uuid) {
        this.auction_goods_category_uuid = auction_goods_category_uuid;
    }

    /**
     * getDescription2 and setDescription2 are the only accessors of description.
     */
    public String getDescription2() {
        return description;
    }

    public void setDescription2(String description) {
        this.description = description;
    }

    public int getFloorPrice() {
        return floor_price;
    }

    public void setFloorPrice(int floor_price) {
        this.floor_price = floor_price;
    }

    public double getMarginMoney() {
        return margin_money;
    }

    public void setMarginMoney(double margin_money) {
        this.margin_money = margin_money;
    }

    public int getRaisePriceRange() {
        return raise_price_range;
    }

    public void setRaisePriceRange(int raise_price_range) {
        this.raise_price_range = raise_price_range;
    }

    public int getReferPrice() {
        return refer_price;
    }

    public void setReferPrice(int refer_price) {
        this.refer_price = refer_price;
    }

    /**
     * getTitle and setTitle work on name; there is no getName.
     */
    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public void setUpdatedAt(String updated_at) {
        this.updated_at = updated_at;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    /**
     * getId and setId work on uuid, not on _id or goodsId.
     */
    public String getId() {
        return uuid;
    }

    public void setId(String id) {
        this.uuid = id;
    }

    public String getAuctionGoodsCategoryName() {
        return category_name;
    }

    public void setAuctionGoodsCategoryName(String category_name) {
        this.category_name = category_name;
    }

    /**
     * tags and videos are typed List<?>, so their elements can only be read as Object and must be
     * cast by the caller.
     */
    public List<?> getTags() {
        return tags;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public List<Integer> getAssurances() {
        return assurances;
    }

    public void setAssurances(List<Integer> assurances) {
        this.assurances = assurances;
    }

    public List<String> getPhotoKeys() {
        return photo_keys;
    }

    public void setPhotoKeys(List<String> photo_keys) {
        this.photo_keys = photo_keys;
    }

    /**
     * Returns and replaces the whole video_keys list; the setter keeps the caller's list itself,
     * so later edits to it show here.
     */
    public List<String> getVideoKey() {
        return video_keys;
    }

    public void setVideoKey(List<String> video_keys) {
        this.video_keys = video_keys;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<?> getVideos() {
        return videos;
    }

    public void setVideos(List<?> videos) {
        this.videos = videos;
    }
}
