/*
 * Holds one special as shown in a management list: its schedule, status, result, goods and success
 * counts, and a show flag.
 */
package com.vellelio.juyiting.bean;

public class SpecialManagerBean {
    private String auctionEndAt;
    private String auctionStartAt;
    private String auctionStatus;
    /**
     * The counts are strings, so numeric use needs parsing first.
     */
    private String auctionSuccessNum;
    private String goodsNum;
    private String id;
    private String result;
    /**
     * The only mutable field. setShow lets a list toggle it in place, and it starts false unless
     * the payload sets it.
     */
    private boolean show;
    private String title;

    public boolean isShow() {
        return show;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getAuctionSuccessNum() {
        return auctionSuccessNum;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuctionEndAt() {
        return auctionEndAt;
    }

    public String getAuctionStartAt() {
        return auctionStartAt;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getResult() {
        return result;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
