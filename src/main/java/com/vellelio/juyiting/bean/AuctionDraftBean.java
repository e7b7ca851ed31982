/*
 * Holds the fields of an auction draft as private values with one getter and one setter each, and
 * implements Serializable so a whole draft can be written out and read back. Every field is a
 * String, a String array, a double or an int, and all of these serialize. Nothing is validated
 * here, and unset fields keep Java's defaults of null or zero.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class AuctionDraftBean implements Serializable {

    private String auctionGoodsCategory;
    private String description2;
    private String[] assurances;
    private double raisePriceRange;
    private String selectEndTime;
    private String title;
    private String[] photoKeys;
    private String videoKey;
    /**
     * Prices here are doubles while referPrice is an int. A fractional reference price such as
     * 99.5 cannot be kept, so the caller must round it before calling setReferPrice.
     */
    private double floorPrice;
    private double marginMoney;
    private double postage;
    /**
     * isDark is text rather than a boolean, and no value is checked, so whatever string the caller
     * sets is kept as is.
     */
    private String isDark;
    private String draftId;
    private int referPrice;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    /**
     * Returns the held array itself, not a copy, so edits by the caller show up in this draft; the
     * same holds for assurances.
     */
    public String[] getPhotoKeys() {
        return photoKeys;
    }

    public void setPhotoKeys(String[] photoKeys) {
        this.photoKeys = photoKeys;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public double getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(double marginMoney) {
        this.marginMoney = marginMoney;
    }

    public String getAuctionGoodsCategory() {
        return auctionGoodsCategory;
    }

    public void setAuctionGoodsCategory(String auctionGoodsCategory) {
        this.auctionGoodsCategory = auctionGoodsCategory;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String[] getAssurances() {
        return assurances;
    }

    public void setAssurances(String[] assurances) {
        this.assurances = assurances;
    }

    public double getRaisePriceRange() {
        return raisePriceRange;
    }

    public void setRaisePriceRange(double raisePriceRange) {
        this.raisePriceRange = raisePriceRange;
    }

    public String getSelectEndTime() {
        return selectEndTime;
    }

    public void setSelectEndTime(String selectEndTime) {
        this.selectEndTime = selectEndTime;
    }

    public String getIsDark() {
        return isDark;
    }

    public void setIsDark(String isDark) {
        this.isDark = isDark;
    }
}
