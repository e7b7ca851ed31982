/*
 * Loads one page of coupons of a given type and passes the parsed Coupon to the view, or the error
 * message on failure. The Retrofit API proxy is made once in the constructor. Each
 * requestCouponList call sends a separate request through the shared HttpController.
 */
package com.vellelio.juyiting.mvp.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CouponAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.Coupon;

public class CouponPresenter extends BasePresenter<CouponView> {
   
    private CouponAPI Api;
    private int pageSize;

    public CouponPresenter(CouponView iView) {
        super(iView);
        pageSize = 10;
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CouponAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * page, size and coupon_type are passed unchanged to the API. The response body is typed
     * directly as Coupon, not wrapped in ResponseData.
     */
    public void requestCouponList(int page, int size, String coupon_type) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.getCouponList(page, size, coupon_type))
                .call(new HttpResponseBodyCall<Coupon>() {
                    @Override
                    public void onSuccessBody(Coupon data) {
                        getView().getDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }

                });
    }
}
