/*
 * Holds the editable settings of an auction item in package-private fields that the constructor
 * sets once, with no getters or setters.
 */
package com.vellelio.juyiting.bean;

public class ModifyAuction {
    String title;
    String description2;
    String auctionCategory;
    int marginMoney;
    int floorPrice;
    int raisePriceRange;
    double postage;
    String auctionStartAt;
    String auctionEndAt;
    boolean isTop;
    /**
     * The arrays are stored by reference, so a caller that changes its array after construction
     * changes this object too.
     */
    String[] photoKeys;
    String[] assurances;
    String videoKey;
    /**
     * isDark is a String while isTop is a boolean, so the two flags are passed in different forms.
     */
    String isDark;

    int referencePrice;

    /**
     * marginMoney, floorPrice, raisePriceRange and referencePrice are ints while postage is a
     * double; passing a fractional amount to an int parameter needs an explicit cast that drops
     * the fraction, so (int) 9.9 gives 9.
     */
    public ModifyAuction(String title, String description2, String auctionCategory, int marginMoney, int floorPrice, int raisePriceRange, double postage, String auctionStartAt, String auctionEndAt, boolean isTop, String[] photoKeys, String[] assurances, String videoKey, String isDark, int referencePrice) {
        this.title = title;
        this.description2 = description2;
        this.auctionCategory = auctionCategory;
        this.marginMoney = marginMoney;
        this.floorPrice = floorPrice;
        this.raisePriceRange = raisePriceRange;
        this.postage = postage;
        this.auctionStartAt = auctionStartAt;
        this.auctionEndAt = auctionEndAt;
        this.isTop = isTop;
        this.photoKeys = photoKeys;
        this.assurances = assurances;
        this.videoKey = videoKey;
        this.isDark = isDark;
        this.referencePrice = referencePrice;
    }
}
