/*
 * Drives the shop owner's coupon screen. It fetches the coupon list and sends a delete or an end
 * request for one coupon, each through the shared HttpController, with the request built by the
 * CouponAPI field Api. Every callback reports back to the attached ShopCouponView. Success goes to
 * a method for that action. Any HttpException goes to requestDataFail with its message, so the
 * view has one failure path for all three calls.
 */
package com.vellelio.juyiting.mvp.shopCoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CouponAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopCoupon;

public class ShopCouponPresenter extends BasePresenter<ShopCouponView> {

    public ShopCouponPresenter(ShopCouponView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);


    }

    //我的店铺优惠券列表
    public void requestShopCouponList() {
        // The whole ShopCoupon body is passed to the view as it arrives; no response code is
        // checked here.
        HttpController.getInstance().getService().setRequsetApi(Api.getShopCouponList()).call(new HttpResponseBodyCall<ShopCoupon>() {
            @Override
            public void onSuccessBody(ShopCoupon data) {
                getView().getDataSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }

        });
    }

    //删除优惠券申请
    public void deleteCoupon(String id) {
        // The id is handed back on success so the view can find that coupon's row, wherever the
        // list has moved it by then.
        HttpController.getInstance().getService().setRequsetApi(Api.deleteCoupon(id)).call(new HttpResponseBodyCall<ResponseData<String>>() {

            @Override
            public void onSuccessBody(ResponseData<String> data) {
                getView().deleteCouponSuccess(data, id);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }

        });
    }

    //结束优惠券申请
    public void endCoupon(String id) {
        // As in deleteCoupon, the callback captures the id and returns it with the response, so
        // the view can update that coupon.
        HttpController.getInstance().getService().setRequsetApi(Api.endCoupon(id)).call(new HttpResponseBodyCall<ResponseData<String>>() {

            @Override
            public void onSuccessBody(ResponseData<String> data) {
                getView().endCouponSuccess(data, id);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }

        });
    }

    private int pageSize = 10;

    /**
     * Created when the presenter is constructed, against the configured host. All three requests
     * take their endpoint from it.
     */
    private CouponAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CouponAPI.class);

}
