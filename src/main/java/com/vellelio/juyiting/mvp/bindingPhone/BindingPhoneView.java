/*
 * Callbacks through which BindingPhonePresenter reports each request's outcome; error callbacks
 * carry the exception message, and the view also takes the countdown listener's callbacks.
 */
package com.vellelio.juyiting.mvp.bindingPhone;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.widget.countdowntime.OnCountDownTimeListener;

public interface BindingPhoneView extends IView,
        OnCountDownTimeListener {
    /**
     * loginType is the source string that the presenter passed to checkBindingStatus.
     */
    void checkBindingSuccess(BindingStatusBean data, String loginType);
    void checkBindingFail(String errorInfo);
    void authCodeSuccess(String data);
    void authCodeFail(String errorInfo);
    void checkCodeSuccess(APPUser data);
    void checkCodeFail(String errorInfo);
    void bindPhoneSuccess(NewAPPUser data);
    void changeBindingSuccess();
}
