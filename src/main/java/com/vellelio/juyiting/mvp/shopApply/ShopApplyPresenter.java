/*
 * Drives the shop application flow: sending and checking a verification code for a phone number,
 * loading an application by id, checking a shop name and submitting the application. Each method
 * sends one request through HttpController with a ShopAPI created in the constructor and reports
 * to ShopApplyView. No method reads a response code, so any answer the HTTP layer treats as
 * success reaches the success callback, and a failure passes on the exception message.
 */
package com.vellelio.juyiting.mvp.shopApply;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopApplyBean;

public class ShopApplyPresenter extends BasePresenter<ShopApplyView> {
    private int pageSize = 10;
    private ShopAPI Api;

    public ShopApplyPresenter(ShopApplyView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle mBundle) {
        super.onCreate(mBundle);
    }

    /**
     * 获取验证码
     */
    public void getShopApplyCode(String phone) {
        // On success a fixed toast shows before getCodeSuccess. A failure is only toasted, and the
        // view gets no failure callback.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.getShopApplyCode(phone))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        ToastUtils.showShort("验证码已发送");
                        getView().getCodeSuccess();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }

    public void getShopApplyInfo(String id) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.getShopApplyInfo(id))
                .call(new HttpResponseBodyCall<ResponseData<ShopApplyBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ShopApplyBean> response) {
                        // The whole ResponseData, including code and message, goes to the view,
                        // which is left to read it.
                        getView().getDataSuccess(response);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().requestDataFail(httpException.getMessage());
                    }
                });
    }

    /**
     * 验证验证码
     */
    public void authCode(String phone, String code) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.authCode(phone, code))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        // The body string is ignored; reaching onSuccessBody is all that marks the
                        // code as accepted.
                        getView().authCodeSuccess();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().authCodeFail(httpException.getMessage());
                    }
                });
    }

    /**
     * 验证店铺名称
     */
    public void authShopName(String shopName) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.authShopName(shopName))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // The returned ResponseData is not examined, so only a request failure
                        // reports the name as rejected.
                        getView().authShopNameSuccess();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().authShopNameFail(httpException.getMessage());
                    }
                });
    }

    /**
     * 申请入驻
     */
    public void requestShopApply(ShopApplyBean applyBean) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestShopApply(applyBean))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> s) {
                        // Any successful answer triggers shopApplySuccess; the returned data
                        // string is not used.
                        getView().shopApplySuccess();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().shopApplyFail(httpException.getMessage());
                    }
                });
    }
}
