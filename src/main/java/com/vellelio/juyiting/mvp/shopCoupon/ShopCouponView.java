package com.vellelio.juyiting.mvp.shopCoupon;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopCoupon;

public interface ShopCouponView extends IView{

    void getDataSuccess(ShopCoupon mAdOfficialBeanList);

    void requestDataFail(String message);

    /**
     * id is the coupon id the presenter was given, passed back unchanged.
     */
    void deleteCouponSuccess(ResponseData<String> mAdOfficialBeanList,String id);

    void endCouponSuccess(ResponseData<String> mAdOfficialBeanList,String id);
}
