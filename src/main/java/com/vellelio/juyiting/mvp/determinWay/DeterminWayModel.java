/*
 * Fetches a charge amount from the server for the presenter that owns it. requestCharge sends a
 * GET through the shared HttpController and routes the outcome to the presenter's success or
 * failure method. The Retrofit API is created against the configured host when the model is
 * constructed.
 */
package com.vellelio.juyiting.mvp.determinWay;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

public class DeterminWayModel extends BaseModel<DeterminWayPresenter> implements DeterminWayContract.IConsignSaleModule  {

    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    public DeterminWayModel(DeterminWayPresenter present) {
        super(present);
    }


    interface API {
        @GET("api/v2/appraisal/p/amount")
        Observable<Response<String>> getCharge();

    }

    public void requestCharge(){
        // The response body reaches the presenter as a plain string; an HTTP error reaches it only
        // as a failure call, without the exception's details.
        HttpController.<String>getInstance().getService()
                .setRequsetApi(api.getCharge())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String result) {
                        getPresent().getChargeSuccess(result);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getChargeFailed();
                    }
                });


    }


}
