/*
 * Wraps one DataBean that lists goods two ways: auction goods as SingleAuctionDetailBean and
 * ordinary goods as GoodsDetailModel, each with a list and a single hot item. hotType is a String
 * kept beside both hot fields; this class does not itself enforce which hot field is filled.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class LivingAllGoods {
    private LivingAllGoods.DataBean data;

    public LivingAllGoods.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SingleAuctionDetailBean> auctionGoodsArr;
        private List<GoodsDetailModel> goodsArr;
        private SingleAuctionDetailBean hotAuctionGoods;
        private GoodsDetailModel hotGoods;
        private String hotType;

        public String getHotType() {
            return hotType;
        }

        public GoodsDetailModel getHotGoods() {
            return hotGoods;
        }

        public SingleAuctionDetailBean getHotAuctionGoods() {
            return hotAuctionGoods;
        }

        public List<GoodsDetailModel> getGoodsArr() {
            return goodsArr;
        }

        public List<SingleAuctionDetailBean> getAuctionGoodsArr() {
            return auctionGoodsArr;
        }
    }
}
