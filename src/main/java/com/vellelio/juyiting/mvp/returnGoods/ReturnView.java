/*
 * Callbacks that ReturnPresenter invokes when an agree or refuse action returns code 200, each
 * receiving the returned ReturnBean.
 */
package com.vellelio.juyiting.mvp.returnGoods;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ReturnBean;

public interface ReturnView extends IView {
    void agreeReturnSuccess(ReturnBean data);

    void refuseReturnSuccess(ReturnBean data);
}
