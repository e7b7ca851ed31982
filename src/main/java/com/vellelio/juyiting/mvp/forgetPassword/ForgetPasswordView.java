/*
 * Callbacks for the password-reset screen: results of requesting and checking the code, plus,
 * through OnCountDownTimeListener, the countdown widget's events.
 */
package com.vellelio.juyiting.mvp.forgetPassword;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.widget.countdowntime.OnCountDownTimeListener;

public interface ForgetPasswordView extends IView , OnCountDownTimeListener {

    void authCodeSuccess(String message);
    void authCodeFail(String message);

    void checkCodeSuccess(NewAPPUser newAPPUser);
    void checkCodeFail(String message);
}
