/*
 * Sends the pay-password requests to the wallet service and reports each outcome to a
 * SecurePswView. Each public method builds a call from the WalletAPI field, passes it to the
 * shared HttpController service and handles the reply in an anonymous callback. A reply with code
 * 200 goes to that request's own success callback with the server message. A reply with any other
 * code, or a request that ends in HttpException, leads to setFail plus a short toast of the
 * message.
 */
package com.vellelio.juyiting.mvp.securepsw;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

public class SecurePswPresenter extends BasePresenter<SecurePswView> {
    /**
     * Created once per presenter from the Retrofit client for Contain.HTTPCONFIG.HOST, and reused
     * by all four requests.
     */
    private WalletAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);


    public SecurePswPresenter(SecurePswView view) {
        super(view);
    }

    /**
     * 设置支付密码
     *
     * @param passwordVal   支付密码
     */

    public void setPayPassWord(String passwordVal) {
        HttpController .getInstance().getService().setRequsetApi(Api.setPayPassWord(passwordVal)).call(new HttpResponseBodyCall<ResponseData<String>>(){
            @Override
            public void onSuccessBody(ResponseData<String> responseData) {
                // Only a code of 200 is passed to the view as success; any other code counts as a
                // failure and its message is shown.
                if(responseData.getCode()==200){
                    getView().setPayPassWordSuccess(responseData.getMessage());
                }else {
                    getView().setFail();
                    ToastUtils.showShort(responseData.getMessage());
                }
            }

            // Called with an HttpException instead of a body; here the toast is shown before
            // setFail, while the non-200 branch above calls setFail first.
            @Override
            public void onFailed(HttpException httpException) {
                ToastUtils.showShort(httpException.getMessage());
                getView().setFail();
            }
        });
    }
    /**
     * 通过身份证设置支付密码
     * @param passwordVal   支付密码
     */

    public void setPayPassWordByIdNo(String passwordVal) {
        // Follows the same flow as setPayPassWord, but a 200 reply goes to
        // setPayPassWordByIdNoSuccess, so the view can tell which request finished; both requests
        // share setFail on failure.
        HttpController .getInstance().getService().setRequsetApi(Api.setPayPassWordByIdNo(passwordVal)).call(new HttpResponseBodyCall<ResponseData<String>>(){
            @Override
            public void onSuccessBody(ResponseData<String> responseData) {
                if(responseData.getCode()==200){
                    getView().setPayPassWordByIdNoSuccess(responseData.getMessage());
                }else {
                    getView().setFail();
                    ToastUtils.showShort(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                ToastUtils.showShort(httpException.getMessage());
                getView().setFail();
            }
        });
    }
    /**
     * 校验支付密码
     *
     * @param passwordVal   支付密码
     */

    public void checkPayPassWord(String passwordVal) {
        // The view learns that the password matched only through checkPayPassWordSuccess; a
        // non-200 reply and a failed request both end in setFail, and only the toast text tells
        // them apart.
        HttpController .getInstance().getService().setRequsetApi(Api.checkPayPassWord(passwordVal)).call(new HttpResponseBodyCall<ResponseData<String>>(){
            @Override
            public void onSuccessBody(ResponseData<String> responseData) {
                // Like the other calls here, this one checks the code: any value other than 200
                // counts as a failed check and its message is shown.
                if(responseData.getCode()==200){
                    getView().checkPayPassWordSuccess(responseData.getMessage());
                }else {
                    getView().setFail();
                    ToastUtils.showShort(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                ToastUtils.showShort(httpException.getMessage());
                getView().setFail();
            }
        });
    }
    /**
     * 修改支付密码
     *
     * @param oldPassword   原支付密码
     * @param newPassword   新支付密码
     */

    public void changePayPassWord(String oldPassword,String newPassword) {
        // Sends the old and new password in one request; as in the other methods, failure of
        // either kind reaches setFail, and only the toast shows the message.
        HttpController .getInstance().getService().setRequsetApi(Api.changePayPassWord(oldPassword,newPassword)).call(new HttpResponseBodyCall<ResponseData<String>>(){
            @Override
            public void onSuccessBody(ResponseData<String> responseData) {
                if(responseData.getCode()==200){
                    getView().changePayPassWordSuccess(responseData.getMessage());
                }else {
                    getView().setFail();
                    ToastUtils.showShort(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                ToastUtils.showShort(httpException.getMessage());
                getView().setFail();
            }
        });
    }

}
