/*
 * Callbacks that ToKampoPresenter uses to deliver categories, the application result and the
 * payment charge; status-tip methods are inherited from IViewStatusTip.
 */
package com.vellelio.juyiting.mvp.toKampo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.MarginMoneyBean;

import java.util.List;

public interface ToKampoView extends IView , IViewStatusTip {

    void requestCatergorySuccess(List<KampoCategory> data);

    void requestCatergoryFail(String str);

    void applyKampoSuccess(MarginMoneyBean object);

    void getChargeSuccess(String charge);

}
