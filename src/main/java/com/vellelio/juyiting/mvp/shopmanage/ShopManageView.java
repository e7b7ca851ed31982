/*
 * Callbacks for the goods management screen: a first page, appended pages, end of paging, a
 * completed state change by list position, and errors.
 */
package com.vellelio.juyiting.mvp.shopmanage;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.GoodsListBean;

public interface ShopManageView extends IView{
    void requestGoodsListSuccess(GoodsListBean bean);
    void requestDoGoodsSuccess(int position,boolean isNewCommer);
    void requestDataFail(String error);
    void loadMoreGoodsListSuccess(GoodsListBean bean);
    void loadMoreEnd();
}
