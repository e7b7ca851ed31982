/*
 * Handles the network calls of the custom-production flow: creating a draft order, confirming it
 * with payment parameters, loading an order by code, and looking up a user by IM account. Each
 * method sends one request through the shared HttpController, using an ArtAPI proxy made once in
 * the constructor. Success goes to a matching view callback, and failure only shows a short toast
 * with the error message, so the view gets no failure callback.
 */
package com.vellelio.juyiting.mvp.customProduction;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.ProductionDraft;
import com.vellelio.juyiting.bean.ProductionOrder;
import com.vellelio.juyiting.bean.ProductionSure;

public class CustomProductionPresenter extends BasePresenter<CustomProductionView> {
   
    private ArtAPI Api;

    public CustomProductionPresenter(CustomProductionView iView) {
        super(iView);
        // One proxy serves all four requests against the configured host.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtAPI.class);
    }

    /**
     * Arguments pass to ArtAPI in the same order. On success the view gets the unwrapped
     * ProductionDraft.
     */
    public void customProductionOrder(String name, String author, String length, String width, String material, String description,
                                      String price, String postage, String buyer) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.customProductionOrder(name, author, length, width, material, description, price, postage, buyer))
                .call(new HttpResponseBodyCall<ResponseData<ProductionDraft>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ProductionDraft> data) {
                        // Only the payload reaches the view; the wrapper's other fields are not
                        // read here.
                        getView().customProductionOrderSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Confirms an existing order by its code with the given payment parameters. The response is
     * typed as ProductionSure and passed on whole, without unwrapping.
     */
    public void sureProductionOrder(String orderCode, payParmBean bean) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.sureProductionOrder(orderCode, bean))
                .call(new HttpResponseBodyCall<ProductionSure>() {
                    @Override
                    public void onSuccessBody(ProductionSure data) {
                        getView().sureProductionOrderSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Loads one order by its code; the view receives the ProductionOrder taken out of the
     * ResponseData wrapper.
     */
    public void getProductionOrder(String orderCode) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.getProductionOrder(orderCode))
                .call(new HttpResponseBodyCall<ResponseData<ProductionOrder>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ProductionOrder> data) {
                        getView().getProductionOrderSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Looks up an app user by the given IM user id and hands the unwrapped APPUser to
     * getUserSuccess.
     */
    public void findUserByIm(String im_user) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.findUserByIm(im_user))
                .call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
                    @Override
                    public void onSuccessBody(ResponseData<APPUser> data) {
                        getView().getUserSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
