/*
 * Deletes auctions or goods through the auction API and reports each successful deletion back to
 * the view by the list position the caller passed in. Both delete methods send an asynchronous
 * request through the shared HttpController service. The success callback forwards the unchanged
 * position so the view can drop that row. A failed request only shows the exception message as a
 * short toast and leaves the view untouched.
 */
package com.vellelio.juyiting.mvp.auctionManager;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class AuctionEndPresenter extends BasePresenter<AuctionEndManagerView>
        implements OrderDetailContract.IOrderDetailPresenter {

    private int pageSize = 10;
    private AuctionAPI Api;

    public AuctionEndPresenter(AuctionEndManagerView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any response body counts as success: the returned string is not inspected, so only a request
     * that fails reaches onFailed.
     */
    public void deleteAuction(String auctionId, int position) {
        HttpController.getInstance().getService().setRequsetApi(Api.deleteAction(auctionId)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                getView().deleteSuccess(position);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Same flow as deleteAuction but against the goods endpoint, and it reports through the same
     * deleteSuccess callback.
     */
    public void deleteGood(String goodId, int position) {
        HttpController.getInstance().getService().setRequsetApi(Api.deleteGood(goodId)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                getView().deleteSuccess(position);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
