/*
 * Serializable set of settings for a quickly created auction lot. Each setting sits in a private
 * field behind a plain getter and setter that store values as given. There is no validation, and
 * the only defaults are Java's: 0 for numbers, false for the speed flag, and null for the title,
 * end time and photo keys.
 */
package com.vellelio.juyiting.bean.live;

import java.io.Serializable;

public class CreateFastAuctionBean implements Serializable{
    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * 比例缩放值
     * */
    private int rate;
    /**
     * 拍品标题
     * */
    private String title;
    /**
     * 保证金
     * */
    private int marginMoney;
    /**
     * 保留价
     * */
    private int floorPrice;
    /**
     * 加价幅度
     * */
    private int raisePriceRange;
    /**
     * 邮费
     * */
    private double postage;
    /**
     * 拍品图片
     * */
    private String[] photoKeys;
    /**
     * 拍品结束时间
     * */
    private String auctionEndAt;

    /**
     * The end time stays a String here; nothing in this class parses it or checks its format.
     */
    public String getAuctionEndAt() {
        return auctionEndAt;
    }

    public void setAuctionEndAt(String auctionEndAt) {
        this.auctionEndAt = auctionEndAt;
    }




    /**
     * The array itself is stored and returned, so changing its elements through either call
     * changes this bean.
     */
    public String[] getPhotoKeys() {
        return photoKeys;
    }

    public void setPhotoKeys(String[] photoKeys) {
        this.photoKeys = photoKeys;
    }

    private boolean isSpeed;

    public boolean isSpeed() {
        return isSpeed;
    }

    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(int marginMoney) {
        this.marginMoney = marginMoney;
    }

    public int getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(int floorPrice) {
        this.floorPrice = floorPrice;
    }

    public int getRaisePriceRange() {
        return raisePriceRange;
    }

    public void setRaisePriceRange(int raisePriceRange) {
        this.raisePriceRange = raisePriceRange;
    }

    /**
     * Postage is a double while deposit, floor price and bid increment are ints, so only postage
     * can carry a fraction.
     */
    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }
}
