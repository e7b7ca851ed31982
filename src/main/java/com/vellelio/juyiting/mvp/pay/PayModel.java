/*
 * Network layer for the pay screen. Each method sends one Retrofit call through HttpController and
 * reports the outcome to the PayPresenter passed at construction. Most handlers treat code 200 as
 * success and send any other code, and each transport failure, to getPayPmentFailed. Comment pay
 * reports to its own failure method instead, and the order-detail request passes its data on
 * without a code check. The nested API interface declares the endpoints, their HTTP methods and
 * the way each argument is encoded.
 */
package com.vellelio.juyiting.mvp.pay;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.CommentPayVO;
import com.vellelio.juyiting.bean.BeanVO.SendPayBeanVO;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.utils.LogUtil;

import io.github.pridavia.easypay.bean.Payment;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class PayModel extends BaseModel<PayPresenter> implements PayContract.IPayModule {
    /**
     * The Retrofit proxy is built once for each model instance from the configured host and reused
     * by every request below.
     */
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public PayModel(PayPresenter present) {
        super(present);
    }

    /**
     * Posts a payParmBean built from orderId, remark and payment as the request body to the
     * comment-order endpoint.
     */
    public void requestCommenPay(Double userCoupon, String orderId, String remark, Payment payment) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.commentPay(new payParmBean(orderId, remark, payment)))
                .call(new HttpResponseBodyCall<CommentPayVO>() {
                    @Override
                    public void onSuccessBody(CommentPayVO response) {
                        // A code other than 200 is reported to the presenter as a failure.
                        if (response.getCode() == 200) {
                            getPresent().requestCommentPaySucceed(response);
                        } else {
                            getPresent().requestCommentPayFailed("获取数据有误");
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestCommentPayFailed(e.getMessage());
                    }
                });
    }

    /**
     * 请求支付，获取数据
     *
     * @param payType
     * @param orderId
     * @param artCoin  聚艺币
     * @param payment
     */
    @Override
    public void requestPayParmes(int payType, double userCoupon, String orderId, String Coins, String artCoin, Payment payment) {
        // All six values are packed into one payParmBean and posted to the appraisal send
        // endpoint; on code 200 the whole response object, not just a data part, goes to the
        // presenter.
        HttpController.getInstance().getService()
                .setRequsetApi(api.getPayParmesData(new payParmBean(payType, userCoupon, orderId, Coins, artCoin, payment)))
                .call(new HttpResponseBodyCall<SendPayBeanVO>() {
                    @Override
                    public void onSuccessBody(SendPayBeanVO response) {
                        if (response.getCode() == 200) {
                            getPresent().getPayPamentSucceed(response);
                        } else {
                            // A non-200 code reports this fixed text rather than any server
                            // message.
                            getPresent().getPayPmentFailed("获取数据有误");
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getPayPmentFailed(e.getMessage());
                    }
                });
    }

    /**
     * 艺评支付
     *
     * @param payment
     * @param goods_id
     * @param orderId
     * @param description
     * @param ImageUrl
     */
    @Override
    public void requestAppraisalParmes(Payment payment, String goods_id, String orderId, String description, String[] ImageUrl) {
        // The bean's fourth constructor argument is passed as null. On a non-200 code, the
        // server's own message is sent to the shared failure path.
        HttpController.getInstance().getService()
                .setRequsetApi(api.applyKampo(new payParmBean(orderId, goods_id, description, null, ImageUrl, payment)))
                .call(new HttpResponseBodyCall<ResponseData<MarginMoneyBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<MarginMoneyBean> data) {
                        if (data.getCode() == 200) {
                            getPresent().getAppraisalParmesSucceed(data.getData());
                        } else {
                            getPresent().getPayPmentFailed(data.getMessage());

                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getPayPmentFailed(e.getMessage());
                    }
                });

    }

    /**
     * On code 200, the returned data string goes to modifyOrderSuccess, which ends in the view's
     * paySuccess.
     */
    public void modifyOrder(String orderId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.modifyOrder(orderId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> s) {
                        if (s.getCode() == 200) {
                            getPresent().modifyOrderSuccess(s.getData());
                        } else {
                            getPresent().getPayPmentFailed(s.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getPayPmentFailed(e.getMessage());
                    }
                });
    }

    /**
     * 刷新支付参数
     *
     * @param orderId
     * @param channel
     * @param coupons
     * @param artCoin
     */
    public void refreshPayment(String orderId, String channel, String coupons, int artCoin) {
        // Uses getService(false) where the other requests use getService(), and always sends the
        // fixed value "android" as the system query parameter.
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.refreshPaymentData(orderId, channel, coupons, artCoin, "android"))
                .call(new HttpResponseBodyCall<ResponseData<ShopOrderDetailData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ShopOrderDetailData> response) {
                        // The server message is logged for every response, before the code is
                        // checked.
                        LogUtil.e(response.getMessage());
                        if (response.getCode() == 200) {
                            getPresent().refreshOrderPaySuccess(response.getData());
                        } else {
                            getPresent().getPayPmentFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getPayPmentFailed(e.getMessage());
                    }
                });
    }

    /**
     * Calls GET api/my/order/{id} with the order id placed in the path.
     */
    public void requestOrderDetail(String orderId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestOrderDetail(orderId))
                .call(new HttpResponseBodyCall<ShopOrderDetailData>() {
                    @Override
                    public void onSuccessBody(ShopOrderDetailData data) {
                        // The detail is passed on without a code check. Failures go down the
                        // same failure path as the other pay requests.
                        getPresent().requestOrderDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getPayPmentFailed(e.getMessage());
                    }
                });
    }


    public interface API {
        @POST("api/v2/order/appraisal/send")
        Observable<Response<SendPayBeanVO>> getPayParmesData(@Body payParmBean bean);

        @FormUrlEncoded
        @POST("api/my/order/topay")
        Observable<Response<ResponseData<ShopOrderDetailData.PaymentBean>>> getPayData(@Field("order") String orderId);

        @FormUrlEncoded
        @POST("api/v2/pay/wallet")
        Observable<Response<ResponseData<String>>> walletPay(@Field("orderId") String orderId, @Field("payPassWord") String payPassWord);

        @FormUrlEncoded
        @POST("api/v2/pay/categoryMargin/wallet")
        Observable<Response<ResponseData<String>>> categoryWalletPay(@Field("categoryMarginOrderId") String orderId, @Field("payPassWord") String payPassWord);

        @FormUrlEncoded
        @POST("api/v2/pay/auctionGoodsMarginMoney/wallet")
        Observable<Response<ResponseData<String>>> SellerMarginMoneywalletPay(@Field("tradeId") String orderId, @Field("payPassWord") String payPassWord);

        @POST("api/v2/order/appraisal")
        Observable<Response<ResponseData<MarginMoneyBean>>> applyKampo(@Body payParmBean bean);

        @POST("api/v2/appraisal/comment/order")
        Observable<Response<CommentPayVO>> commentPay(@Body payParmBean bean);

        @GET("api/v2/my/order/{orderId}/refresh_payment")
        Observable<Response<ResponseData<ShopOrderDetailData>>> refreshPaymentData(@Path("orderId") String orderId, @Query("channel") String channel, @Query("coupons") String coupons, @Query("artCoin") int artCoin, @Query("system") String android);

        @FormUrlEncoded
        @POST("api/v2/order/status/modify")
        Observable<Response<ResponseData<String>>> modifyOrder(@Field("orderId") String orderId);

        @GET("api/my/order/{id}")
        Observable<Response<ShopOrderDetailData>> requestOrderDetail(@Path("id") String orderId);
    }
}
