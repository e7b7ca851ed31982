/*
 * Callbacks that TopOrderPresenter uses for order and detail results; the loading and dialog
 * methods used during payment come from the inherited interfaces.
 */
package com.vellelio.juyiting.mvp.topOrder;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.BeanVO.TopOrderPayModel;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

public interface TopOrderView extends IView, IViewStatusTip {

    void requestSuccess(TopOrderPayModel data);

    void requestFailed(String msg);

    void getDetailDataSuccess(PostSelectBean data);

    void getDetailDataFailed(String msg);
}
