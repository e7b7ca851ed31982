/*
 * One page of extra home goods that reuses HomeStore.HomeStoreBean.GoodsBean entries, with a
 * hasNext flag and a lastId string.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class HomeGoodsAddBean {
    private boolean hasNext;
    private String lastId;
    private List<HomeStore.HomeStoreBean.GoodsBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public String getLastId() {
        return lastId;
    }

    public List<HomeStore.HomeStoreBean.GoodsBean> getData() {
        return data;
    }
}
