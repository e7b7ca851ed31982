/*
 * Loads the shop's goods lists, either on sale or off sale, page by page, and switches single
 * goods between the two states. Each outcome goes to ShopManageView. A page 1 response is
 * delivered as a fresh load. Later pages are appended, followed by loadMoreEnd when the server
 * reports no next page. Server codes other than 200 and transport failures both reach
 * requestDataFail.
 */
package com.vellelio.juyiting.mvp.shopmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopManageApi;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsListBean;

public class ShopManagePresenter extends BasePresenter<ShopManageView> {
    /**
     * SELL and UNSELL select which list is loaded and which state a goods item is currently in.
     */
    public static final int SELL = 0;
    public static final int UNSELL = 1;

    private ShopManageApi Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopManageApi.class);

    public ShopManagePresenter(ShopManageView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestGoodsLists(final int pageIndex, int goodsType) {
        HttpController.getInstance().getService()
                .setRequsetApi(goodsType == SELL ? Api.requestSellGoods(pageIndex) : Api.requestUnSellGoods(pageIndex))
                .call(new HttpResponseBodyCall<GoodsListBean>() {
            @Override
            public void onSuccessBody(GoodsListBean onSaleBean) {
                if (onSaleBean.getCode() == 200) {
                    // Branches on the page index echoed in the response. For example, page 3 with
                    // hasNext false gives loadMoreGoodsListSuccess, then loadMoreEnd.
                    if (onSaleBean.getPageIndex() == 1){
                        getView().requestGoodsListSuccess(onSaleBean);
                    }else {
                        getView().loadMoreGoodsListSuccess(onSaleBean);
                        if (!onSaleBean.isHasNext()) getView().loadMoreEnd();
                    }
                } else {
                    // Errors of any page reach the view.
                    getView().requestDataFail(onSaleBean.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    public void requestOperateGoods(String goodsId, int operateType, final int position, final boolean isNewCommer){
        HttpController.getInstance().getService()
                .setRequsetApi(operateType == SELL ? Api.requestDoUnSellGoods(goodsId) : Api.requestDoSellGoods(goodsId))
                .call(new HttpResponseBodyCall<Object>() {
            @Override
            public void onSuccessBody(Object requestSuccess) {
                // The response body is not read. Position and isNewCommer are only passed back to
                // the view unchanged.
                getView().requestDoGoodsSuccess(position,isNewCommer);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }
}
