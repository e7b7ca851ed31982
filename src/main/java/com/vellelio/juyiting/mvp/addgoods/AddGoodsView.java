/*
 * Callbacks that AddGoodsPresenter calls with list results. Goods lists and auction lists each
 * have their own success and failure methods. Shop goods arrive still wrapped in ResponseData,
 * while the other results are passed as their own data types.
 */
package com.vellelio.juyiting.mvp.addgoods;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import java.util.List;

public interface AddGoodsView extends IView {
    void getDataSuccess(AddGoodsData data);
    void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> data);
    void getAuctionsDataSuccess(AddAuctionsData data);
    void requestDataFail(String msg);
    void requestAuctionsDataFail(String msg);
}
