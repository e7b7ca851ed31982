/*
 * Drives a two-step phone check for resetting a password. getAuthCode asks the server to send a
 * code to the phone, and checkCode submits that phone with the typed code. Each request goes
 * through the shared HttpController. Each outcome reaches the matching success or fail method of
 * ForgetPasswordView, and failures carry the exception message.
 */
package com.vellelio.juyiting.mvp.forgetPassword;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.BindingPhoneAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.NewAPPUser;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    /**
     * Although it is declared below the constructor, it is built during construction right after
     * super(view) returns, so it is ready before any request method runs.
     */
    private BindingPhoneAPI Api =
            RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(BindingPhoneAPI.class);

    /**
     * 获取验证码
     */
    public void getAuthCode(String phone) {
        // Only the phone varies here; the other two arguments are fixed strings for this reset
        // flow.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.getAuthCode(phone, "app", "resetpwd"))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        getView().authCodeSuccess(s);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().authCodeFail(e.getMessage());
                    }
                });
    }


    /**
     * 检查验证码
     */
    public void checkCode(String phone, String code) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.NewVerifyPhone(phone, code))
                .call(new HttpResponseBodyCall<NewAPPUser>() {
                    @Override
                    public void onSuccessBody(NewAPPUser newAPPUser) {
                        // The verified user object from the body is passed to the view unchanged.
                        getView().checkCodeSuccess(newAPPUser);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().checkCodeFail(e.getMessage());
                    }
                });
    }

}
