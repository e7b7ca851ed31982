/*
 * Callbacks through which MyAttentionPresenter delivers the attention list, or the failure
 * message, to the screen.
 */
package com.vellelio.juyiting.mvp.myAttention;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.user.FansBean;

import java.util.List;

public interface MyAttentionView  extends IView {

    void requestAttentionSuccess(List<FansBean> fansBeanList);

    void requestAttentionFailed(String message);

}
