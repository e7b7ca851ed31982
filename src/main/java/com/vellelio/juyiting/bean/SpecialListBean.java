/*
 * Carries a list of special summaries, each with an id, status, title, goods count, pv and cover
 * key, all held as strings.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class SpecialListBean {
    /**
     * The getter returns this list by reference, and it is null if the payload omits it; goodsNum
     * must be parsed before any numeric use.
     */
    private List<SpecialListBean.DataBean> data;

    public List<SpecialListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String auctionStatus;
        private String coverKey;
        private String goodsNum;
        private String id;
        private String pv;
        private String title;

        public String getId() {
            return id;
        }

        public String getAuctionStatus() {
            return auctionStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getPv() {
            return pv;
        }

        public String getCoverKey() {
            return coverKey;
        }
    }
}
