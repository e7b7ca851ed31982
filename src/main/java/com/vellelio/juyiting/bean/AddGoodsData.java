/*
 * Same shape as AddAuctionsData but holds GoodsDetailModel items; both fields have getters only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AddGoodsData {
    private boolean hasNext;
    private List<GoodsDetailModel> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<GoodsDetailModel> getData() {
        return data;
    }
}
