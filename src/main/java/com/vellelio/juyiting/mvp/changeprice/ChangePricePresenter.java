/*
 * Sends a new price for an order to the server and reports the result. The constructor builds an
 * OrderAPI client. changePrice passes its request to the shared HttpController service. On success
 * it forwards the server's message to the ChangePriceView; on failure it shows a short toast and
 * does not notify the view.
 */
package com.vellelio.juyiting.mvp.changeprice;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

public class ChangePricePresenter extends BasePresenter<ChangePriceView> {

    private int pageSize = 10;

    private OrderAPI Api;

    public ChangePricePresenter(ChangePriceView view) {
        super(view);
        Api = RetrofitClient
                .getApi(Contain.HTTPCONFIG.HOST)
                .create(OrderAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void changePrice(String orderId,String price){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.requestChangePriceData(orderId,price))
                .call(new HttpResponseBodyCall<ResponseData<String>>(){

                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        // The view receives the response message, not its data. The response code
                        // is not checked, so any body that parses counts as success.
                        getView().changePriceSuccess(result.getMessage());


                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        // ChangePriceView has no failure callback, so an error shows up only as a
                        // toast carrying the exception message.
                        ToastUtils.showShort(exception.getMessage());
                    }
                });


    }


}
