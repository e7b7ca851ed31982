/*
 * Fetches the current user's profile data from the Kampo API and forwards it to a MyKampoView. The
 * constructor builds the Retrofit service once, and requestMineData sends it through the shared
 * HttpController, routing success or failure to the view.
 */
package com.vellelio.juyiting.mvp.myKampo;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.UserData;

public class MyKampoPresenter extends BasePresenter<MyKampoView> {

    private KampoAPI api;

    public MyKampoPresenter(MyKampoView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    public void requestMineData() {
        HttpController.getInstance().getService().setRequsetApi(api.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {
            @Override
            public void onSuccessBody(ResponseData<UserData> response) {
                // A request that succeeds at the HTTP level can still carry a code other than 200.
                // That case goes to the failure callback with the server's message.
                if (response.getCode() == 200) {
                    getView().requestMineDataSuccess(response.getData());
                } else {
                    getView().requestMineDataFail(response.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestMineDataFail(e.getMessage());
            }
        });
    }
}
