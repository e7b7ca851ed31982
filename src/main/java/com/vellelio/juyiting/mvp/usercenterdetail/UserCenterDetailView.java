/*
 * Callbacks for UserCenterDetailPresenter: detail data, name-change status data, and background
 * change success or failure; the first two have no failure callback.
 */
package com.vellelio.juyiting.mvp.usercenterdetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ModifyNameStatusBean;
import com.vellelio.juyiting.bean.user.UserCenterDetailBean;

public interface UserCenterDetailView extends IView {
    void getUserCenterDetailSuccess(UserCenterDetailBean userCenterDetailBean);
    void getModifyNameStatusSuccess(ModifyNameStatusBean.DataBean data);
    void modifyBackGroudSuccess();
    void modifyBackGroudFail();
}
