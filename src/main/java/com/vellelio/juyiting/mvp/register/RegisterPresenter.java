/*
 * Relays the view's auth-code and register requests to a RegisterModel and maps each result back
 * to the view. A successful registration also opens the profile-editing route with the user's
 * phone.
 */
package com.vellelio.juyiting.mvp.register;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.APPUser;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {
    /**
     * Initialized after super(view), so the model is built once the BasePresenter constructor has
     * run.
     */
    private final RegisterModel mRegisterModel=new RegisterModel(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public RegisterPresenter(RegisterContract.IRegisterView view) {
        super(view);
    }

    public void getAuthCode(String mobile){
        mRegisterModel.getAuthCode(mobile);
    }

    @Override
    public void authCodeSuccess() {
        this.getView().authCodeSucess();
    }

    @Override
    public void authCodeFailed(HttpException e) {
        this.getView().authCodeFailed(e);
    }

    @Override
    public void registerSuccess(APPUser user) {
        // The route "/visitor/registerEdit" receives the phone under the key "phone". Navigation
        // starts before the view is told of success.
        ARouter.getInstance()
                .build("/visitor/registerEdit")
                .withString("phone", user.getPhone())
                .navigation(this.getContext());
        getView().registerSuccess();
    }

    @Override
    public void registerFailed(HttpException e) {
        this.getView().registerFailed(e);
    }

    public void register(String mobile, String code){
        mRegisterModel.register(mobile, code);
    }
}
