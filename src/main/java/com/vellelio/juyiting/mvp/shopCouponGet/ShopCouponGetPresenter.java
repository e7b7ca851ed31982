/*
 * Backs a screen where a user sees a shop's coupons and claims one. It loads the shop's coupon
 * list, loads the current user's profile data, and posts a claim for a coupon id. The list call
 * and the claim call unwrap ResponseData and hand only its data to ShopCouponGetView. On a network
 * failure these two only write the message to the log, and the view gets no callback. The profile
 * call also checks the response code, and anything but 200 goes to requestMineDataFail with the
 * server's message.
 */
package com.vellelio.juyiting.mvp.shopCouponGet;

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
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.utils.LogUtil;

import java.util.List;

public class ShopCouponGetPresenter extends BasePresenter<ShopCouponGetView> {

    public ShopCouponGetPresenter(ShopCouponGetView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
    }


    //获取店铺优惠券
    public void getShopCoupons(String shopId) {
        HttpController.getInstance().getService().setRequsetApi(Api.getShopCoupons(shopId)).call(new HttpResponseBodyCall<ResponseData<List<ShopCoupon.DataBean.ShopCouponBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<ShopCoupon.DataBean.ShopCouponBean>> data) {
                // Unlike requestMy, this makes no code check, so whatever data the body carries
                // reaches the view.
                getView().getShopCouponsSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                LogUtil.e(e.getMessage());
            }

        });
    }

    //用户个人主页
    public void requestMy() {
        HttpController.getInstance().getService(false).setRequsetApi(Api.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {

            @Override
            public void onSuccessBody(ResponseData<UserData> data) {
                // Only code 200 counts as success. For example, a body with code 401 takes the
                // else branch, and its message goes to requestMineDataFail.
                if (data.getCode() == 200) {
                    getView().requestMineDataSuccess(data.getData());
                } else {
                    getView().requestMineDataFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // A transport failure goes to the same view method as a non-200 reply, so the view
                // handles both alike.
                getView().requestMineDataFail(e.getMessage());
            }
        });
    }

    //领取店铺优惠券
    public void receiveShopCoupon(String couponId) {
        HttpController.getInstance().getService().setRequsetApi(Api.receiveShopCoupon(couponId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // Only the reply's data string reaches the view, not its code or message.
                getView().receiveShopCouponsSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                LogUtil.e(e.getMessage());
            }

        });
    }

    private int pageSize = 10;

    private CouponAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CouponAPI.class);

}
