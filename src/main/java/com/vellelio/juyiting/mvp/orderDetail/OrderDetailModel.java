/*
 * Network layer of the order detail screen. Each public method builds one OrderAPI request, runs
 * it through HttpController, and reports the result to the owning OrderDetailPresenter through
 * getPresent(). The order detail, pay order, group order and goods detail requests all send
 * failures to requestOrderDetailFailed, so that one presenter callback covers errors from several
 * flows. The artist pay order and coupon requests only toast their errors. The only state is the
 * shared API proxy, and each reply arrives through its own callback.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.OrderDetail;
import com.vellelio.juyiting.bean.PayOrder;

import io.github.pridavia.easypay.bean.Payment;

public class OrderDetailModel extends BaseModel<OrderDetailPresenter> implements
        OrderDetailContract.IOrderDetailModule{
    /**
     * OrderAPI proxy built once in the constructor against the HOST base address and shared by
     * every request method.
     */
    private OrderAPI API;
    public OrderDetailModel(OrderDetailPresenter presenter) {
        super(presenter);
        API= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
    }
    public  void requestOrderData(String orderId){
        HttpController.getInstance().getService().setRequsetApi(API.requestOrderDetail(orderId)).
                call(new HttpResponseBodyCall<ResponseData<OrderDetail>>() {
                    @Override
                    public void onSuccessBody(ResponseData<OrderDetail> data) {
                        // A null response is dropped, so in that case the presenter gets neither a
                        // detail nor a failure.
                        if(data!=null)
                            getPresent().setOrderDetail(data.getData());
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestOrderDetailFailed(e.getMessage());
                    }
                });
    }

    /**
     * Packs payment, product, client, quantity, coupon, address, memo and total price into a
     * payParmBean and posts it to requestGoodsPayOrder. Unlike the other requests here, it calls
     * getService with false.
     */
    public void requestPayOrder(String productId, String clientId, Payment payment,
                                int quantity, String addressId, String couponId,String memo,double totalPrice){
        HttpController.getInstance().getService(false)
                .setRequsetApi(API.requestGoodsPayOrder(new payParmBean(payment, productId, clientId, quantity, couponId,addressId,memo,totalPrice)))
                .call(new HttpResponseBodyCall<ResponseData<PayOrder>>() {
                    @Override
                    public void onSuccessBody(ResponseData<PayOrder> data) {
                        // Only code 200 counts as success, and any other code sends the server's
                        // message to requestOrderDetailFailed. A null response triggers no
                        // callback. Example: a reply with code 500 and message "x" reaches the
                        // presenter as requestOrderDetailFailed("x").
                        if(data!=null&&data.getCode()==200)
                            getPresent().requestPayOrderSuccess(data.getData());
                        else if(data!=null)
                            getPresent().requestOrderDetailFailed(data.getMessage());
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestOrderDetailFailed(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as requestPayOrder, but it posts to requestPayOrder and the payParmBean also
     * carries teamId, battleId and battleType.
     */
    public void requestCollageOrder(String productId, String clientId, Payment payment,
                                    int quantity, String addressId, String couponId,String memo,String teamId,
                                    String battleId,String battleType,double totalPrice){
        HttpController.getInstance().getService().setRequsetApi(API
                .requestPayOrder(new payParmBean(payment, productId, clientId, quantity,
                        couponId,addressId,memo  ,teamId,battleId,battleType,totalPrice)))
                .call(new HttpResponseBodyCall<ResponseData<PayOrder>>() {
                    @Override
                    public void onSuccessBody(ResponseData<PayOrder> data) {
                        // Same code-200 rule as above: any other code forwards the server message
                        // as a failure.
                        if(data.getCode()==200)
                            getPresent().requestPayOrderSuccess(data.getData());
                        else
                            getPresent().requestOrderDetailFailed(data.getMessage());
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestOrderDetailFailed(e.getMessage());
                    }
                });
    }

    /**
     * Builds the payParmBean from userId, id and payment only. The reply is parsed as a bare
     * PayOrder rather than wrapped in ResponseData.
     */
    public void requestArtistGoodsPayOrder(String userId, String id, Payment payment){
        HttpController.getInstance().getService()
                .setRequsetApi(API.requestArtistGoodsPayOrder(new payParmBean(userId, id, payment,1)))
                .call(new HttpResponseBodyCall<PayOrder>() {
                    @Override
                    public void onSuccessBody(PayOrder data) {
                        // Null replies are ignored and errors are only toasted, so the presenter
                        // hears only about success.
                        if(data!=null)
                            getPresent().requestPayOrderSuccess(data);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Coupon lookup for a product, client and card seller. The reply is a bare CouponBean, and
     * errors are toasted instead of reaching the presenter.
     */
    public void requestCouponData(String productId, String clientId,String cardSellerId){
        HttpController.getInstance().getService().setRequsetApi(API.requestCouponData(productId,clientId,cardSellerId))
                .call(new HttpResponseBodyCall<CouponBean>() {
                    @Override
                    public void onSuccessBody(CouponBean data) {
                        if(data!=null)
                            getPresent().requestCouponSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Goods detail is requested with the second argument fixed to the string "true". Failures
     * share requestOrderDetailFailed with the order flows.
     */
    public void requestGoodsDetail(String id){
        HttpController.getInstance().getService().setRequsetApi(API.requestGoodsDetail(id,"true"))
                .call(new HttpResponseBodyCall<GoodsDetailModel>() {
                    @Override
                    public void onSuccessBody(GoodsDetailModel data) {
                           if(data!=null)
                               getPresent().requestGoodsDetailSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestOrderDetailFailed(e.getMessage());
                    }
                });
    }
}
