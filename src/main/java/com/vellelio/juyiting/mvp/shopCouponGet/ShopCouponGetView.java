/*
 * Callbacks that ShopCouponGetPresenter uses to deliver the shop's coupon list, the user's profile
 * data or its failure message, and the claim reply's data string.
 */
package com.vellelio.juyiting.mvp.shopCouponGet;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.bean.UserData;

import java.util.List;

public interface ShopCouponGetView extends IView{

    void getShopCouponsSuccess(List<ShopCoupon.DataBean.ShopCouponBean> coupons);

    void requestMineDataSuccess(UserData userData);

    void requestMineDataFail(String message);

    void receiveShopCouponsSuccess(String result);
}
