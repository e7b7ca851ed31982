/*
 * Manages the collection draft box: fetching a page of drafts, deleting one draft, and deleting
 * all drafts. Each request goes through the shared HttpController using the UpLoadAuctionAPI
 * client. Results go to GoodsDraftView. Every failure shows a short toast with the exception
 * message, and only the list request also tells the view about the failure. A single delete names
 * the draft by its server id, while the list position stays inside the callback and is handed back
 * to the view.
 */
package com.vellelio.juyiting.mvp.goodgDraftbox;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDraftListBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class GoodsDraftPresenter extends BasePresenter<GoodsDraftView> implements OrderDetailContract.IOrderDetailPresenter {

    /**
     * Client used by all three draft requests in this class.
     */
    private UpLoadAuctionAPI Api =
            RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
    private ShopAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);

    public GoodsDraftPresenter(GoodsDraftView view) {
        super(view);
    }

    /**
     * Adds nothing to the base presenter's onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * 藏品草稿箱列表
     */
    public void requestGoodsDraftBoxList(int currentPage, int size) {
        // Page number and size are passed straight through; this class keeps no paging state, so
        // the caller tracks which page to ask for next.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestGoodsDraftList(currentPage, size))
                .call(new HttpResponseBodyCall<GoodsDraftListBean>() {
                    @Override
                    public void onSuccessBody(GoodsDraftListBean s) {
                        getView().requestGoodsDraftListSuccess(s);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                        // Called after the toast and without a message, so the view only learns
                        // that the load failed.
                        getView().requestGoodsDraftListFail();
                    }
                });
    }

    /**
     * 删除单个草稿
     */
    public void deleteSingleDdaft(String id, int position) {
        // The id goes to the server; position is not sent and only comes back to the view on
        // success.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.deleteGoodsSingleDraft(id))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        getView().deleteSingleDraftSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On failure only the toast appears; deleteSingleDraftSuccess is not
                        // called.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 删除全部草稿
     */
    public void deleteAllDdaft() {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.deleteAllGoodsDraft())
                .call(new HttpResponseBodyCall<String>() {

                    @Override
                    public void onSuccessBody(String s) {
                        getView().deleteAllDraftSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
