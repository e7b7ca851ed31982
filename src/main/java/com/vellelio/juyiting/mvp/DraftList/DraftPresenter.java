/*
 * Loads pages of drafts and deletes one draft or all of them, reporting results to a DraftView.
 * Each method sends one request through HttpController. Successes go to the view. Failures are
 * shown as toasts, and only list loading also tells the view that it failed.
 */
package com.vellelio.juyiting.mvp.DraftList;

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
import com.vellelio.juyiting.bean.DraftListBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class DraftPresenter extends BasePresenter<DraftView> implements OrderDetailContract.IOrderDetailPresenter {
    private UpLoadAuctionAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
    private ShopAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);

    public DraftPresenter(DraftView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * pageCurrent and pageSize are passed on unchanged, so the caller does the paging arithmetic.
     */
    public void requestDraftList(int pageCurrent, int pageSize) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestDraftList(pageCurrent, pageSize))
                .call(new HttpResponseBodyCall<DraftListBean>() {
                    @Override
                    public void onSuccessBody(DraftListBean draftList) {
                        // The whole bean is handed over without checking any status code inside
                        // it.
                        getView().requestDraftListSuccess(draftList);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                        // The view is told about the failure as well, unlike the delete calls,
                        // whose failures only show a toast.
                        getView().requestDraftListFail();
                    }
                });
    }

    /**
     * position is never sent to the server. The callback keeps it and hands it back so the view
     * can drop that item.
     */
    public void deleteSingleDdaft(String draftId, int position) {
        HttpController.getInstance().getService().setRequsetApi(Api.deleteSingleDraft(draftId))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String draft) {
                        getView().deleteSingleDraftSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // After a failed single delete the view is not notified, so the item stays
                        // in the list.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Takes no id; the reply body is ignored and only deleteAllDraftSuccess is signalled.
     */
    public void deleteAllDdaft() {
        HttpController.getInstance().getService().setRequsetApi(Api.deleteAllDraft())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String draft) {
                        getView().deleteAllDraftSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
