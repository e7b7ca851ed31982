/*
 * Represents one entry for a multi-type list adapter: getItemType returns the int given to the
 * constructor or to setItemType, which MultiItemEntity adapters from com.chad.library use to pick
 * a layout.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 *      goodsdetail的多布局具体实现
 */
public class GoodsDetailItemBean implements MultiItemEntity {

    private int itemType;

    /**
     * mModel and data are independent; either or both may stay null until set.
     */
    private GoodsDetailModel mModel;

    private List<HomeGoodsSearch.HomeGoodsSearchBean> data;

    public GoodsDetailItemBean(int itemType){
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public GoodsDetailModel getModel() {
        return mModel;
    }

    public void setModel(GoodsDetailModel model) {
        mModel = model;
    }

    public List<HomeGoodsSearch.HomeGoodsSearchBean> getData() {
        return data;
    }

    public void setData(List<HomeGoodsSearch.HomeGoodsSearchBean> data) {
        this.data = data;
    }
}
