/*
 * Carries the values for posting an auction item: the draft and earlier item it may come from, the
 * payment channel, the start and end times, and the prices. It implements Serializable, and every
 * field is a primitive, a String or a String array, so serialization succeeds. Several accessors
 * are named differently from their fields. Code that matches properties by accessor name therefore
 * sees referencePrice, description, auctionCategory, keys and videokey rather than the field
 * names.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class AuctionPostBean implements Serializable {

    private boolean isTop;
    /**
     * rate is an int here, whereas AuctionGoodsBean keeps rate as a String, so moving a value
     * between them needs a parse or format step.
     */
    private int rate;

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    private String oldAuctionGoodsId;
    private String auctionGoodsDraftId;
    private String title;
    private String description2;
    private String auctionGoodsCategory;
    private double marginMoney;
    private String payChannel;
    private double floorPrice;
    /**
     * raisePriceRange is an int while floorPrice and marginMoney are doubles, unlike
     * AuctionDraftBean where raisePriceRange is a double. Copying from a draft with a cast drops
     * any fraction; for example, 2.5 becomes 2.
     */
    private int raisePriceRange;
    private double postage;
    /**
     * The start and end times are kept as free text, with no format, ordering or start-before-end
     * check applied here.
     */
    private String auctionStartAt;
    private String auctionEndAt;
    private String[] photoKeys;
    private String artistGoodsId;
    private String[] assurances;
    private String videoKey;
    /**
     * isDark is a String, matching AuctionDraftBean but not the boolean in AuctionGoodsBean.
     */
    private String isDark;
    private int referPrice;

    public int getReferencePrice() {
        return referPrice;
    }

    public void setReferencePrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOldAuctionGoodsId() {
        return oldAuctionGoodsId;
    }

    public void setOldAuctionGoodsId(String oldAuctionGoodsId) {
        this.oldAuctionGoodsId = oldAuctionGoodsId;
    }

    public String getAuctionGoodsDraftId() {
        return auctionGoodsDraftId;
    }

    public void setAuctionGoodsDraftId(String auctionGoodsDraftId) {
        this.auctionGoodsDraftId = auctionGoodsDraftId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description2;
    }

    public void setDescription(String description2) {
        this.description2 = description2;
    }

    public String getAuctionCategory() {
        return auctionGoodsCategory;
    }

    public void setAuctionCategory(String auctionGoodsCategory) {
        this.auctionGoodsCategory = auctionGoodsCategory;
    }

    public double getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(double marginMoney) {
        this.marginMoney = marginMoney;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public int getRaisePriceRange() {
        return raisePriceRange;
    }

    public void setRaisePriceRange(int raisePriceRange) {
        this.raisePriceRange = raisePriceRange;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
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

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * getKeys returns photoKeys, the held array itself and not a copy, so element changes made by
     * the caller reach this bean.
     */
    public String[] getKeys() {
        return photoKeys;
    }

    public void setKeys(String[] photoKeys) {
        this.photoKeys = photoKeys;
    }

    public String getArtistGoodsId() {
        return artistGoodsId;
    }

    public void setArtistGoodsId(String artistGoodsId) {
        this.artistGoodsId = artistGoodsId;
    }

    public String[] getAssurances() {
        return assurances;
    }

    public void setAssurances(String[] assurances) {
        this.assurances = assurances;
    }

    public String getVideokey() {
        return videoKey;
    }

    public void setVideokey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getIsDark() {
        return isDark;
    }

    public void setIsDark(String isDark) {
        this.isDark = isDark;
    }
}
