/*
 * Sends the consign-sale form to the server and reports the outcome to its presenter. The
 * presenter creates this model and passes itself as owner. requestConsignSale builds the API call
 * and hands it to the shared HttpController, whose response callback calls consignSaleSuccess or
 * consignSaleFailed on that presenter.
 */
package com.vellelio.juyiting.mvp.consign;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.ConsignSaleAPI;
import com.vellelio.juyiting.base.Contain;

public class ConsignSaleNameModel extends BaseModel<ConsignSalePresenter> implements ConsignSaleContract.IConsignSaleModule {


    private final ConsignSaleAPI mConsignSaleAPI;

    public ConsignSaleNameModel(ConsignSalePresenter iPresenter) {
        super(iPresenter);
        // The Retrofit API proxy is created once per model, against the configured host, and is
        // reused for every request.
        mConsignSaleAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ConsignSaleAPI.class);
    }

    @Override
    public void requestConsignSale(String title, String content, String price, String contact, String phone, String[] productionImg) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(mConsignSaleAPI.consignSale(title, content, price, contact, phone, productionImg))
                .call(new HttpResponseBodyCall() {
                    @Override
                    public void onSuccessBody(Object data) {
                        getPresent().consignSaleSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().consignSaleFailed(e);
                    }

                });
    }
}
