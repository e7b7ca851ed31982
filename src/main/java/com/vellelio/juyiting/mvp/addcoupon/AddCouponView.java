/*
 * Callbacks for the coupon form: the server message after a save, or the loaded coupon's details.
 */
package com.vellelio.juyiting.mvp.addcoupon;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ShopCoupon;

public interface AddCouponView extends IView {
    void addSuccess(String msg);
    void getCouponDetail(ShopCoupon.DataBean.ShopCouponBean bean);
}
