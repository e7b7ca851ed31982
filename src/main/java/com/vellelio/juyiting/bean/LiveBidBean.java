/*
 * Write-only message for a bid: from, to and type sit on the outer object, and a nested DataBean
 * carries the auction goods id, an integer bid and the lvsId. Every field has a setter and none
 * has a getter.
 */
package com.vellelio.juyiting.bean;

public class LiveBidBean {
    /**
     * Stays null until setData is called.
     */
    private LiveBidBean.DataBean data;
    private String from;
    private String to;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(LiveBidBean.DataBean data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public static class DataBean {
        private String auctionGoodsId;
        private int bid;
        private String lvsId;

        public void setAuctionGoodsId(String auctionGoodsId) {
            this.auctionGoodsId = auctionGoodsId;
        }

        public void setLvsId(String lvsId) {
            this.lvsId = lvsId;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }
    }
}
