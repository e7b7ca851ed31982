/*
 * Places an order for a post or an auction, loads item details for the order screen and runs the
 * payment through EasyPay. Both order calls deliver a TopOrderPayModel to requestSuccess, which is
 * the same type toPay takes to build its pre-pay info from the payment order. Post and auction
 * variants share their view callbacks. Payment progress and results are shown through the view's
 * loading and dialog methods.
 */
package com.vellelio.juyiting.mvp.topOrder;

import android.os.Handler;
import android.os.Looper;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.TopOrderPayModel;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

public class TopOrderPresenter extends BasePresenter<TopOrderView> {

    /**
     * A single CommunityAPI client serves every request here, including the auction order and
     * auction detail.
     */
    private CommunityAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);


    public TopOrderPresenter(TopOrderView view) {
        super(view);
    }

    /**
     * The arguments go to the server unchanged; on success, only the payload inside ResponseData
     * reaches requestSuccess.
     */
    public void toPostOrder(int isExcellent, String tid, String address, String coupon_code, String remark) {
        HttpController.getInstance().getService().setRequsetApi(Api.postOrder(isExcellent, tid, address, coupon_code, remark)).call(new HttpResponseBodyCall<ResponseData<TopOrderPayModel>>() {
            @Override
            public void onSuccessBody(ResponseData<TopOrderPayModel> data) {
                getView().requestSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestFailed(e.getMessage());
            }
        });
    }


    /**
     * Same flow as toPostOrder against the auction order endpoint, with the same view callbacks.
     */
    public void toAuctionOrder(int isExcellent, String tid, String address, String coupon_code, String remark) {
        HttpController.getInstance().getService().setRequsetApi(Api.auctionOrder(isExcellent, tid, address, coupon_code, remark)).call(new HttpResponseBodyCall<ResponseData<TopOrderPayModel>>() {
            @Override
            public void onSuccessBody(ResponseData<TopOrderPayModel> data) {
                getView().requestSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestFailed(e.getMessage());
            }
        });
    }

    public void toPay(PayParams params, TopOrderPayModel data) {
        // The result listener is registered through toPay first; PayInfo then supplies the order
        // and tracks the request for payment info with its own listener.
        EasyPay pay = EasyPay.newInstance(params);
        pay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {
                // After the success dialog is dismissed, it waits 500 ms and then calls
                // Main2Activity.toTop. The wait is posted to the main looper, so the UI thread
                // keeps running.
                getView().showSuccessDialog("支付成功").setOnDismissListener(dialog -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() ->
                            Main2Activity.toTop(getContext()), 500);

                });
            }

            @Override
            public void onPayCancel(PayWay payWay) {
                getView().showErrorDialog("支付取消");
            }

            // The integer code passed with a failure is not used, so the user sees only the
            // general failure text.
            @Override
            public void onPayFailure(PayWay payWay, int i) {
                getView().showErrorDialog("支付失败");
            }
        });
        pay.PayInfo(getPrePayInfo(data), new OnPayInfoRequestListener() {

            // The loading indicator appears when the pay-info request starts and changes its text
            // on success; only a failed request dismisses it here.
            @Override
            public void onPayInfoRequetStart() {
                getView().showLoding("发起支付", true);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                getView().showLoding("跳转支付平台", true);
            }

            @Override
            public void onPayInfoRequestFailure() {
                getView().dismissLoging();
            }
        });
    }

    /**
     * Copies only the payment order from data into a new PrePayInfo; a null data or null payment
     * throws NullPointerException.
     */
    private PrePayInfo getPrePayInfo(TopOrderPayModel data) {
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(data.getPayment().getOrder());
        return prePayInfo;
    }

    /**
     * Loads post details and passes the PostSelectBean to the view whole.
     */
    public void getDataDetail(String tid) {
        HttpController.getInstance().getService().setRequsetApi(Api.postDetailNew(tid)).call(new HttpResponseBodyCall<PostSelectBean>() {
            @Override
            public void onSuccessBody(PostSelectBean data) {
                getView().getDetailDataSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getDetailDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Same flow as getDataDetail against the auction detail endpoint, with the same callbacks.
     */
    public void getAuctionDataDetail(String tid) {
        HttpController.getInstance().getService().setRequsetApi(Api.auctionDetailNew(tid)).call(new HttpResponseBodyCall<PostSelectBean>() {
            @Override
            public void onSuccessBody(PostSelectBean data) {
                getView().getDetailDataSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getDetailDataFailed(e.getMessage());
            }
        });
    }
}
