/*
 * Loads the followed-content feed page by page from the HomeAPI client built in the constructor.
 * It picks the view callback by page number: page 1 replaces the shown data, and any other page
 * appends to it.
 */
package com.vellelio.juyiting.mvp.attentionFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AttentionData;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class AttentionPresenter extends BasePresenter<AttentionView> implements OrderDetailContract.IOrderDetailPresenter{

    private HomeAPI api;

    public AttentionPresenter(AttentionView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void getAttentionData(final int page,int pageSize) {
        // Arguments reach the API as pageSize then page, the reverse of this method's parameter
        // order; page is final so the callback can read it.
        HttpController.getInstance().getService().setRequsetApi(api.getAttentionData(pageSize, page)).call(new HttpResponseBodyCall<AttentionData>() {
            @Override
            public void onSuccessBody(AttentionData body) {
                if(page == 1){
                    getView().setAttentionData(body);
                }else {
                    getView().addAttentionData(body);
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                // A failed first page reports nothing to the view; only a later page, for example
                // page 3, triggers addAttentionDataFail.
                if (page != 1) getView().addAttentionDataFail();
            }
        });
    }
}
