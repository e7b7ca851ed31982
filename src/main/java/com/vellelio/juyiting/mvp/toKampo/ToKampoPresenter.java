/*
 * Loads the category list, submits an application and fetches a payment charge for a ToKampoView,
 * all through one UpLoadAuctionAPI client created with the presenter. The presenter keeps no state
 * between calls, so each request stands alone and only its result is forwarded.
 */
package com.vellelio.juyiting.mvp.toKampo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

import java.util.List;

/**
 * Each request forwards only its success to the view. On failure, each request only shows a toast.
 */
public class ToKampoPresenter extends BasePresenter<ToKampoView> implements OrderDetailContract.IOrderDetailPresenter {

    /**
     * Built against the shared host constant when the presenter is constructed, before any request
     * can be made.
     */
    private UpLoadAuctionAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);


    public ToKampoPresenter(ToKampoView view) {
        super(view);
    }

    /**
     * Only defers to the base class and adds no setup of its own.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 请求类别
     */
    public void requestCatergory() {
        // Only the list inside ResponseData reaches the view, not the wrapper.
        HttpController.getInstance().getService().setRequsetApi(Api.getAllCategoryData()).call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<KampoCategory>> data) {
                getView().requestCatergorySuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 申请 Kampo
     */
    public void applyKampo(payParmBean bean) {
        // The bean is sent as it is, and the MarginMoneyBean response is passed to the view whole
        // rather than unwrapped from ResponseData.
        HttpController.getInstance().getService().setRequsetApi(Api.applyKampo(bean)).call(new HttpResponseBodyCall<MarginMoneyBean>() {
            @Override
            public void onSuccessBody(MarginMoneyBean data) {
                getView().applyKampoSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * 获取支付 Charge
     */
    public void getCharge() {
        // The charge arrives as a raw string body and is handed to the view without parsing.
        HttpController.getInstance().getService().setRequsetApi(Api.getCharge()).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                getView().getChargeSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
