/*
 * Callbacks through which UserInfoPresenter delivers profile loading and saving results, as data
 * or a failure message.
 */
package com.vellelio.juyiting.mvp.userInfo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.user.UserInfoVO;

public interface UserInfoView extends IView {
    void getUserInfoSuccess(UserInfoVO responseData);

    void getUserInfoFailed(String msg);

    void updateUserInfoSuccess();

    void updateUserInfoFailed(String msg);
}
