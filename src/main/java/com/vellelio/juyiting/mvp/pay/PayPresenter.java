/*
 * Presenter for the pay screen. It owns a PayModel created with itself, forwards each user action
 * (appraisal submit, payment parameters, comment pay, payment refresh, order-status change, order
 * lookup) to that model, and relays the model's results to the view. toPay runs an EasyPay flow
 * and maps its stages onto loading, success, cancel and error-dialog calls on the view.
 */
package com.vellelio.juyiting.mvp.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.BeanVO.CommentPayVO;
import com.vellelio.juyiting.bean.BeanVO.SendPayBeanVO;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.util.List;

public class PayPresenter extends BasePresenter<PayContract.IPayView> {

    /**
     * Created in the constructor after super(view), so the model holds a presenter whose view is
     * already set.
     */
    private final PayModel payModel;

    public PayPresenter(PayContract.IPayView view) {
        super(view);
        payModel = new PayModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //权限申请成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Shows a confirmation toast after the base class has handled the grant.
        ToastUtils.showShort("权限申请成功");
    }

    /**
     * Copies the URL list into an array in iteration order, so ["a","b"] becomes images[0]="a" and
     * images[1]="b"; an empty list gives a zero-length array.
     */
    public void onCommit(Payment type, String articleId, String orderId, String remarks, List<String> imageUrl) {
        String[] images = new String[imageUrl.size()];
        int i = 0;
        for (String s : imageUrl) {
            images[i] = s;
            i++;
        }
        payModel.requestAppraisalParmes(type, articleId, orderId, remarks, images);
    }

    /**
     * payAmount becomes the model's second argument, which PayModel names userCoupon.
     */
    public void requestPayment(int payType, double payAmount, String orderId, String Coins, String artCoin, Payment payment) {

        payModel.requestPayParmes(payType, payAmount, orderId, Coins, artCoin, payment);
    }

    public void toCommentPay(Double userCoupon, String orderId, String remark, Payment payment) {
        payModel.requestCommenPay(userCoupon, orderId, remark, payment);
    }

    public void refreshPayment(String id, String channel, String coupons, int artCoin) {
        payModel.refreshPayment(id, channel, coupons, artCoin);
    }

    private PrePayInfo getPrePayInfo(Order order) {
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }


    /**
     * Shared failure sink for model requests. requestCommentPayFailed ends in the same view
     * method, so the view cannot tell the two paths apart.
     */
    public void getPayPmentFailed(String s) {
        getView().ongetPayPmentFailed(s);
    }

    /**
     * The returned string is ignored; the view only learns that the status change succeeded.
     */
    public void modifyOrderSuccess(String s) {
        getView().paySuccess();

    }

    public void getPayPamentSucceed(SendPayBeanVO data) {
        getView().ongetPayPamentSucceed(data);
    }

    public void refreshOrderPaySuccess(ShopOrderDetailData shopOrderDetailData) {
        getView().refreshOrderPaySucceed(shopOrderDetailData);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One EasyPay instance is created, and PayInfo returns the object on which toPay then
     * registers the result listener. The order is wrapped by getPrePayInfo exactly as in
     * OrderDetailPresenter.
     */
    public void toPay(PayParams payParams, Order payment) {
        EasyPay.newInstance(payParams).PayInfo(getPrePayInfo(payment), new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {
                // 请求支付信息开始
                getView().showLoding("发起支付", true);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                // 请求支付信息成功，跳转到支付平台
                getView().showLoding("跳转支付平台", true);
            }

            @Override
            public void onPayInfoRequestFailure() {
                // 请求支付信息失败
                getView().dismissLoging();
            }
        }).toPay(new OnPayResultListener() {

            @Override
            public void onPaySuccess(PayWay way) {
                // 支付成功
                getView().paySuccess();
            }

            @Override
            public void onPayCancel(PayWay way) {

                // No order id is passed, so the view must already know which order was cancelled.
                getView().showCancelDialog();
            }

            @Override
            public void onPayFailure(PayWay way, int errorCode) {
                // 支付失败
                getView().showErrorDialog("支付失败");

            }

        });

    }

    public void requestCommentPaySucceed(CommentPayVO data) {
        getView().requestCommentPaySucceed(data);
    }

    public void requestCommentPayFailed(String s) {
        getView().ongetPayPmentFailed(s);
    }

    /**
     * Asks the server to change the order's status; success leads to the view's paySuccess.
     */
    public void modifyOrderStatus(String orderId) {
        payModel.modifyOrder(orderId);
    }


    public void getOrderInfo(String orderId) {
        // The result arrives through requestOrderDetailSuccess below, or through getPayPmentFailed
        // on a transport error.
        payModel.requestOrderDetail(orderId);
    }


    public void requestOrderDetailSuccess(ShopOrderDetailData data) {
        getView().requestOrderDetailSuccess(data);
    }

    public void getAppraisalParmesSucceed(MarginMoneyBean data) {
        getView().getAppraisalParmesSucceed(data);
    }
}
