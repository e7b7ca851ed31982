/*
 * Presenter for an order-detail screen, holding an OrderDetailModel built with this presenter and
 * handing it order, payment, coupon and goods-detail requests. Its public success and failure
 * methods pass results on to the view unchanged. Discount, art-coin and address requests skip the
 * model: each builds a MyOrderAPI proxy and sends one call through HttpController. topay runs a
 * third-party EasyPay flow. It registers a result listener, then requests pay info wrapped from an
 * Order, and maps the loading, success, cancel and failure stages onto view calls.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MyOrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.OrderDetail;
import com.vellelio.juyiting.bean.PayOrder;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IOrderDetailView> implements OrderDetailContract.IOrderDetailPresenter {
    /**
     * Created during field initialization with a reference back to this presenter, so it exists
     * before the constructor body runs and is never null when a request method is called.
     */
    private OrderDetailModel model = new OrderDetailModel(this);

    public OrderDetailPresenter(OrderDetailContract.IOrderDetailView orderDetailView) {
        super(orderDetailView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hands the order id to the model and returns at once; any result comes back later through the
     * callback methods below.
     */
    public void getOrderData(String id) {
        model.requestOrderData(id);

    }

    /**
     * Every argument goes to the model in the same order, so the parameter order here must match
     * OrderDetailModel.requestPayOrder.
     */
    public void requestPayOrder(String payPassword, String orderId, Payment payment, int artCoin, String coupons, String channel, String orderSource, double payAmount) {
        model.requestPayOrder(payPassword, orderId, payment, artCoin, coupons, channel, orderSource, payAmount);
    }

    public void requestArtistGoodsPayOrder(String orderId, String channel, Payment payment) {
        model.requestArtistGoodsPayOrder(orderId, channel, payment);
    }

    /**
     * Eleven arguments pass straight through in order; because several adjacent String parameters
     * share a type, a swapped argument would still compile.
     */
    public void requestCollageOrder(String password, String couponId, Payment payment, int artCoin, String gainId, String goodsId, String channel, String coupons, String orderSource, String extra, double payAmount) {
        model.requestCollageOrder(password, couponId, payment, artCoin, gainId, goodsId, channel, coupons, orderSource, extra, payAmount);
    }

    public void requestCouponData(String goodsId, String kind, String orderId) {
        model.requestCouponData(goodsId, kind, orderId);
    }

    public void getDetailData(String goodsId) {
        model.requestGoodsDetail(goodsId);
    }

    /**
     * Relays the failure text to the view without changing it; getView() is read at call time, so
     * the view must still be attached.
     */
    public void requestOrderDetailFailed(String failMsg) {
        getView().setOrderDetailFailed(failMsg);
    }

    public void setOrderDetail(OrderDetail data) {
        getView().setOrderDetail(data);
    }

    /**
     * Relays a pay Order that the view can later hand to topay.
     */
    public void requestArtistOrderSuccess(Order payOrder) {
        getView().requestArtistOrderSuccess(payOrder);
    }

    public void requestPayOrderSuccess(PayOrder payOrder) {
        getView().requestPaySuccess(payOrder);

    }

    public void requestCouponSuccess(CouponBean couponBeans) {
        getView().requestCouponSuccess(couponBeans);
    }

    public void requestGoodsDetailSuccess(GoodsDetailModel data) {
        getView().requestGoodsDetailSuccess(data);
    }

    /**
     * Builds a new MyOrderAPI proxy on each call from the configured host. Only a response whose
     * code is 200 reaches the view, and only its data part is passed on.
     */
    public void requestDiscount(String goodsId, int number) {
        MyOrderAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestDiscount(goodsId, number))
                .call(new HttpResponseBodyCall<ResponseData<DiscountBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<DiscountBean> responseData) {
                        if (responseData.getCode() == 200) {
                            getView().requestDiscountSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * Unlike requestDiscount, the whole ResponseData is passed to the view whatever its code, so
     * the view must check the code itself.
     */
    public void requestArtCoin(String coinType, String goodsId) {
        MyOrderAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestArtCoin(coinType, goodsId))
                .call(new HttpResponseBodyCall<ResponseData<ArtCoin>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ArtCoin> responseData) {
                        getView().requestArtCoinSuccess(responseData);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * The body is read as a raw String and not inspected, so any body that arrives through
     * onSuccessBody counts as a confirmed address. Transport failures show the exception message
     * in a short toast.
     */
    public void changeAddress(String orderId, String addressId) {
        MyOrderAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.sureAddress(orderId, addressId))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        getView().sureAddressSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 支付前调用
     *
     * @param PayParams 支付参数
     * @param order     支付订单信息
     */
    public void topay(PayParams PayParams, Order order, String orderId) {
        // A new EasyPay instance is made for each payment from the given PayParams; both listeners
        // below are attached to this one instance.
        final EasyPay easyPay = EasyPay.newInstance(PayParams);
        // 支付结果返回
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay way) {
                // 支付成功
                getView().paySuccess(way);
            }

            @Override
            public void onPayCancel(PayWay way) {
                // The cancel dialog gets the order id so the view can act on that same order.
                getView().showcancelDialog(orderId);
            }

            @Override
            public void onPayFailure(PayWay way, int errorCode) {
                // 支付失败
                getView().payFail("支付失败");
            }

        });
        // request pay infomation requst listener
        easyPay.PayInfo(getPrePayInfo(order), new OnPayInfoRequestListener() {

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
        });
    }

    /**
     * 组装支付信息
     */
    private PrePayInfo getPrePayInfo(Order order) {
        // Wraps the order in a PaymentBean inside a new PrePayInfo. The bean is attached before
        // its order is set, which works because setPayment stores a reference to the same bean
        // object.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }

}
