/*
 * Sends coupon create and edit requests and loads one coupon's details, then reports the results
 * to an AddCouponView. Each method builds a call on the shared CouponAPI proxy and hands it to the
 * HttpController service, which answers through a callback. On success the view gets the server's
 * message or the coupon bean. On failure the only action is a short toast with the error message;
 * no view method is called.
 */
package com.vellelio.juyiting.mvp.addcoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CouponAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.utils.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddCouponPresenter extends BasePresenter<AddCouponView>{

    private int pageSize = 10;
    /**
     * The Retrofit proxy is created once per presenter against the configured host, and every
     * request in this class goes through it.
     */
    private CouponAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CouponAPI.class);

    public AddCouponPresenter(AddCouponView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    //type 为 1 时添加优惠券，否则修改 id 对应的优惠券
    public void addCoupon(JSONObject object,int type,String id) {
        if (type == 1) {
            // The JSON object is serialized with toString and sent as the raw body with a JSON
            // UTF-8 media type, so the server receives exactly the fields the caller put into it.
            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            HttpController.getInstance().getService().setRequsetApi(Api.addCoupon(rb))
                    .call(new HttpResponseBodyCall<ResponseData<Object>>() {
                        @Override
                        public void onSuccessBody(ResponseData<Object> data) {
                            // Create and edit both report through addSuccess with the server's
                            // message, so the callback alone does not tell the view which one ran.
                            getView().addSuccess(data.getMessage());
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        } else {
            // This branch handles any type other than 1, for example 0 or 2, and builds the body
            // the same way as the create branch.
            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            LogUtil.d("couponobject2 : "+object.toString());
            // In an edit, the coupon id is a separate argument to changeCoupon and is not part of
            // the JSON body.
            HttpController.getInstance().getService().setRequsetApi(Api.changeCoupon(rb,id))
                    .call(new HttpResponseBodyCall<ResponseData<Object>>() {
                        @Override
                        public void onSuccessBody(ResponseData<Object> data) {
                            getView().addSuccess(data.getMessage());
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        }
    }
    //获取优惠券详情
    public void getCouponDetail(String id){
        HttpController.getInstance().getService().setRequsetApi(Api.getCouponDetail(id))
                .call(new HttpResponseBodyCall<ResponseData<ShopCoupon.DataBean.ShopCouponBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ShopCoupon.DataBean.ShopCouponBean> data) {
                        // The ResponseData wrapper is unwrapped here, so the view receives the
                        // coupon bean itself.
                        getView().getCouponDetail(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
