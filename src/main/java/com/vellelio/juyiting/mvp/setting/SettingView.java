/*
 * Callbacks driven by SettingPresenter, one success/failure pair each for logout, binding check,
 * bind and unbind; the last two pairs also carry the platform source that started the request.
 */
package com.vellelio.juyiting.mvp.setting;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BindingBean;
import com.vellelio.juyiting.bean.BindingStatusBean;

public interface SettingView extends IView {
    void logoutSuccess();

    void logoutFail(String errorMsg);

    void checkBindingSuccess(BindingStatusBean bindingStatusBean, BindingBean bindingBean);

    void checkBindingFail(String errorMsg);

    void bindingSuccess(String data, String wechat_Or_qq);

    void bindingFail(String errorMsg, String wechat_Or_qq);

    void unBindingSuccess(String data, String wechat_Or_qq);

    void unBindingFail(String errorMsg, String wechat_Or_qq);
}
