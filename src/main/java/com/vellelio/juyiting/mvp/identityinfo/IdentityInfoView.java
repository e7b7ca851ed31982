package com.vellelio.juyiting.mvp.identityinfo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.UserAuthBean;

/**
 * Callbacks IdentityInfoPresenter uses to report results; each String argument is the server
 * message from a code-200 response.
 */
public interface IdentityInfoView extends IView {

    void requestUserRealAuthInfoSuccess(UserAuthBean userAuth);

    void requestUserRealAuthSuccess(String message);

    void verifyIdNoSuccess(String message);

    void changeUserRealAuthSuccess(String message);

    void dismissLoading();
}
