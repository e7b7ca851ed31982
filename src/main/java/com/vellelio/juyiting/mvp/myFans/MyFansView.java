/*
 * Callbacks through which MyFansPresenter delivers the FansBean list or a failure message.
 */
package com.vellelio.juyiting.mvp.myFans;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.user.FansBean;

import java.util.List;

public interface MyFansView extends IView {

    void requestFansSuccess(List<FansBean> fansBeanList);

    void requestFansFailed(String message);

}
