/*
 * Callbacks that the coupon presenter uses: the loaded Coupon, or an error message.
 */
package com.vellelio.juyiting.mvp.coupon;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.Coupon;

public interface CouponView extends IView {

    void getDataSuccess(Coupon data);

    void requestDataFail(String s);
}
