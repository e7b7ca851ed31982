/*
 * Checks the profile form, forwards it to a RegisterUserModel it owns, and passes the model's
 * success or failure on to the view.
 */
package com.vellelio.juyiting.mvp.registeUser;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.utils.SafeString;

public class RegisterUserPresenter extends BasePresenter<RegisterUserContract.IRegisterUserView> implements RegisterUserContract.IRegisterUserPresenter {
    /**
     * Field initializers run after super(view) returns, so the model is created once the
     * BasePresenter constructor has finished.
     */
    private final RegisterUserModel mRegisterModel=new RegisterUserModel(this);

    public RegisterUserPresenter(RegisterUserContract.IRegisterUserView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //填写资料
    @Override
    public void setPassword(String password, String rePassword, String invitePhone, String inviteCode, String email,String avatorImg) {
        // Both entries must match exactly; for example "abc" and "abC" differ, so a toast is shown
        // and no request is sent. The password must not be null.
        if(password.equals(rePassword)){
            mRegisterModel.setPassword(SafeString.encryptedPassword(password),SafeString.encryptedPassword(rePassword),invitePhone,inviteCode,email,avatorImg);
        }else {
            ToastUtils.showShort("两次密码输入不一致");
        }
    }

    //填写资料成功
    @Override
    public void setPasswordSuccess(APPUser user) {
        getView().setPasswordSuccess(user);
    }

    //填写资料失败
    @Override
    public void setPasswordFailed(HttpException e) {
         getView().setPasswordFailed(e);
    }
}
