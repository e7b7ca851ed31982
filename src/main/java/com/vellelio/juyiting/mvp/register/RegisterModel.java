/*
 * Issues the two network calls of phone registration: requesting a signup auth code, and
 * registering a mobile number with that code. Each outcome is reported to the owning
 * RegisterPresenter. Each call uses its own API proxy built from the same host.
 */
package com.vellelio.juyiting.mvp.register;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.AuthCodeAPI;
import com.vellelio.juyiting.api.RegisterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;

public class RegisterModel extends BaseModel<RegisterPresenter> implements RegisterContract.IRegisterModule  {

    private final AuthCodeAPI authCodeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuthCodeAPI.class);
    private final RegisterAPI mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);

    public RegisterModel(RegisterPresenter present) {
        super(present);
    }

    @Override
    public void getAuthCode(String mobile) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(authCodeAPI.getAuthCode(mobile, "app", "signup"))
                .call(new HttpResponseBodyCall() {
                    @Override
                    public void onSuccessBody(Object data) {
                        getPresent().authCodeSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().authCodeFailed(e);
                    }
                });
    }

    /**
     * Unlike getAuthCode, this is not part of IRegisterModule, so callers must hold a
     * RegisterModel. The parsed APPUser is handed straight to the presenter.
     */
    public void register(String mobile, String code) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(mRegisterAPI.register(mobile, code))
                .call(new HttpResponseBodyCall<APPUser>() {
                    @Override
                    public void onSuccessBody(APPUser user) {
                        getPresent().registerSuccess(user);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().registerFailed(e);
                    }
                });
    }

}
