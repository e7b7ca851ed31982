/*
 * Holds search results as three lists (matched shops, matched goods and recommended goods) on top
 * of whatever BaseModel supplies.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.base.BaseModel;

import java.util.List;

public class MallSearchBean extends BaseModel {

    private List<HomeShopSearch.HomeShopSearchBean> shopArr;
    /**
     * goodsArr and recomGoodsArr use HomeGoodsSearch.HomeGoodsSearchBean, a different type from
     * the nested class with the same simple name in OnePriceGoodsBean, so entries cannot be moved
     * between them without conversion.
     */
    private List<HomeGoodsSearch.HomeGoodsSearchBean> goodsArr;
    private List<HomeGoodsSearch.HomeGoodsSearchBean> recomGoodsArr;

    public List<HomeShopSearch.HomeShopSearchBean> getShopArr() {
        return shopArr;
    }

    public void setShopArr(List<HomeShopSearch.HomeShopSearchBean> shopArr) {
        this.shopArr = shopArr;
    }

    public List<HomeGoodsSearch.HomeGoodsSearchBean> getGoodsArr() {
        return goodsArr;
    }

    public void setGoodsArr(List<HomeGoodsSearch.HomeGoodsSearchBean> goodsArr) {
        this.goodsArr = goodsArr;
    }

    public List<HomeGoodsSearch.HomeGoodsSearchBean> getRecomGoodsArr() {
        return recomGoodsArr;
    }

    public void setRecomGoodsArr(List<HomeGoodsSearch.HomeGoodsSearchBean> recomGoodsArr) {
        this.recomGoodsArr = recomGoodsArr;
    }
}
