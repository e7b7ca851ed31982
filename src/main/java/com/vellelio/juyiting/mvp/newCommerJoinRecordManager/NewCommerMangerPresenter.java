/*
 * Pages through join records matching a keyword and deletes single records through the auction
 * API, reporting to NewCommerManagerView. Page 1 replaces the view's list, while later pages are
 * appended. A short or missing later page also signals loadMoreEnd. Deleting a record returns the
 * caller's list position so the view can remove that row. The class implements
 * IOrderDetailPresenter, but its onCreate adds nothing beyond the base behaviour.
 */
package com.vellelio.juyiting.mvp.newCommerJoinRecordManager;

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
import com.vellelio.juyiting.bean.NewCommerJoinBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class NewCommerMangerPresenter extends BasePresenter<NewCommerManagerView> implements OrderDetailContract.IOrderDetailPresenter {
    /**
     * Threshold for detecting the last page; it equals the 10 hard-coded into the request.
     */
    private int pageSize = 10;
    private AuctionAPI Api ;

    public NewCommerMangerPresenter(NewCommerManagerView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestJoinRecordData(final int pageIndex, String keyWord) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.getJoinRecordList(pageIndex,10,keyWord))
                .call(new HttpResponseBodyCall<NewCommerJoinBean>() {
                    @Override
                    public void onSuccessBody(NewCommerJoinBean joinBean) {
                        // Page 1 replaces the list and never triggers loadMoreEnd, even when it
                        // holds fewer than 10 records.
                        if (pageIndex == 1){
                            getView().getPassedDataSuccess(joinBean.getData());
                        }else {
                            getView().addPassedDataSuccess(joinBean.getData());
                            // The append happens first, even with a null list. For example, page 3
                            // with 7 records appends those 7, and then loadMoreEnd runs because 7
                            // < 10.
                            if (joinBean.getData() == null || joinBean.getData().size() < pageSize) {
                                getView().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Load failures reach the view as text without a toast, unlike deletion
                        // failures.
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    public void deleteNewcommerItem(String id, final int position) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.doNewcommerItem(id))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String result) {
                        // The response string is not inspected; any successful body counts as a
                        // deletion.
                        getView().deleteSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
