/*
 * Drives the real-name identity screens. Each public method sends one request through the shared
 * HttpController service, using a WalletAPI built once in the constructor, and reports back to the
 * attached IdentityInfoView. For the submit, verify and change calls, only a response code of 200
 * counts as success; any other code becomes a short toast. Network failures from HttpException are
 * toasted too. Only the submit path tells the view to dismiss its loading state on failure; the
 * other calls leave it untouched.
 */
package com.vellelio.juyiting.mvp.identityinfo;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.UserAuthBean;

public class IdentityInfoPresenter extends BasePresenter<IdentityInfoView> {


    /**
     * Retrofit proxy bound to the host in Contain.HTTPCONFIG.HOST, created once per presenter and
     * reused by every request below.
     */
    private WalletAPI Api;

    public IdentityInfoPresenter(IdentityInfoView provider) {
        super(provider);

        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);
    }
    /**
     * 实名认证
     *
     * @param realName                     真实姓名
     * @param idNo                         身份证号
     */
    public void requestUserRealAuth(String realName, String idNo) {
        // Submits name and ID number. The view learns of success only through
        // requestUserRealAuthSuccess with the server message, and of failure only through a toast
        // plus dismissLoading.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestUserRealAuth( realName,  idNo))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        if(stringResponseData.getCode() == 200){
                            getView().requestUserRealAuthSuccess(stringResponseData.getMessage());
                        }else {
                            // TextUtils.isEmpty covers both null and empty, so the toast is never
                            // blank. For example, code 400 with message "" shows the fixed
                            // fallback text.
                            String message = TextUtils.isEmpty(stringResponseData.getMessage())?"身份信息验证失败":stringResponseData.getMessage();
                            ToastUtils.showShort(message);
                            // Both failure paths end the view's loading state; the success path
                            // does not call dismissLoading here.
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 校验身份证号
     *
     * @param realName                     真实姓名
     * @param idNo                         身份证号
     */
    public void verifyIdNo(String realName, String idNo) {
        // Checks name and ID number without submitting. On a non-200 code the server message is
        // toasted as is and no view method is called.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestVerifyIdNo( realName,  idNo))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        if(stringResponseData.getCode() == 200){
                            getView().verifyIdNoSuccess(stringResponseData.getMessage());
                        }else {
                            ToastUtils.showShort(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 请求实名认证信息
     *
     */
    public void requestUserRealAuth() {
        // Unlike the other calls, this one does not check the response code, so any parsed body
        // passes getData() to the view unchanged.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestUserRealAuthInfo())
                .call(new HttpResponseBodyCall<ResponseData<UserAuthBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserAuthBean> responseData) {
                        getView().requestUserRealAuthInfoSuccess(responseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * 修改实名认证信息
     *
     * @param realName                     真实姓名
     * @param idNo                         身份证号
     */
    public void changeUserRealAuth(String realName, String idNo) {
        // Same flow as verifyIdNo, but it hits the change endpoint and reports through
        // changeUserRealAuthSuccess.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.changeUserRealAuth(realName, idNo))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        if(stringResponseData.getCode() == 200){
                            getView().changeUserRealAuthSuccess(stringResponseData.getMessage());
                        }else {
                            ToastUtils.showShort(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
