/*
 * Callbacks through which GoodsDetailPresenter returns results to the screen: a success and
 * failure pair each for detail loading (goods and gift alike), collecting, removing a collection
 * and recommendations, plus a success-only discount result.
 */
package com.vellelio.juyiting.mvp.goodsDetailNew;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.HomeGoodsSearch;

import java.util.List;

public interface GoodsDetailView extends IView {
    void requestDataSuccess(GoodsDetailModel model);
    void requestDataFailed(String errorMessage);
    void collectGoodsSuccess(String collectionId);
    void collectGoodsFailed(String errorMessage);
    void getDeleteCollectSuccess(String result);
    void getDeleteCollectFailed(String errorMessage);
    void requestRecommentSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> result);
    void requestRecommentFailed(String errorMessage);
    void requestDiscountSuccess(DiscountBean discountBean);
}
