/*
 * Receives the payment payload after a margin payment returns code 200; status tips come from
 * IViewStatusTip.
 */
package com.vellelio.juyiting.mvp.ConsumerProtection;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.CategoryMarginPayBean;

public interface ConsumerProtectionView extends IView, IViewStatusTip {

    void categoryMarginPaySuccess(CategoryMarginPayBean m);

}
