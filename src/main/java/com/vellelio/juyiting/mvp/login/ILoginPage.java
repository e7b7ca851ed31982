/*
 * A login page that can be finished and asked to log in, plus the callback receiving its
 * parameters or code-request errors.
 */
package com.vellelio.juyiting.mvp.login;

import com.vellelio.juyiting.bean.LoginRequestParameters;

public interface ILoginPage {


    void finish();
    void login();

    interface ILoginCall {
        void loginCall(LoginRequestParameters loginRequestParameters);
        void getCodeFail(String message);
    }
}
