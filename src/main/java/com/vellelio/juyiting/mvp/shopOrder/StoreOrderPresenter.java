/*
 * Loads a shop's orders by status, page by page, loads one order's detail, and submits shipping
 * details for an order. Each status helper passes one of the status strings below and the page
 * size of 10 to requestStoreOrder. That method splits the reply by page index: page 1 replaces the
 * view's list, later pages append to it, and a later page with no next page also ends loading
 * more. On shipping success the view is cast to an Activity, ShopOrderActivity is reopened and the
 * current screen is closed. Detail and shipping failures are shown as toasts rather than passed to
 * the view.
 */
package com.vellelio.juyiting.mvp.shopOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.activity.ShopOrderActivity;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ReturnBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class StoreOrderPresenter extends BasePresenter<StoreOrderView>
        implements OrderDetailContract.IOrderDetailPresenter {
    /**
     * Status values sent to the server to choose which orders come back. The helpers below use six
     * of them; SHARING and CLOSED are used by no helper here and must be passed to
     * requestStoreOrder directly.
     */
    public static final String NO_PAY = "nopay";
    public static final String NO_DELIVERY = "wait-shipping";
    public static final String NO_RECEIVE = "wait-receiving";
    public static final String NO_COMMENT = "evaluating";
    public static final String RETURN = "refunding";
    public static final String SHARING = "sharing";
    public static final String FINISHED = "completed";
    public static final String CLOSED = "closed";

    public StoreOrderPresenter(StoreOrderView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

    }

    //请求未付款订单
    public void requestNoPayOrder(int pageIndex) {
        requestStoreOrder(NO_PAY, pageIndex, pageSize);

    }

    //请求待发货订单
    public void requestNoDeliveryOrder(int pageIndex) {
        requestStoreOrder(NO_DELIVERY, pageIndex, pageSize);

    }

    //请求待收货订单
    public void requestNoReceiveOrder(int pageIndex) {
        requestStoreOrder(NO_RECEIVE, pageIndex, pageSize);

    }

    //请求退款订单
    public void requestReturnOrder(int pageIndex) {
        requestStoreOrder(RETURN, pageIndex, pageSize);

    }

    //请求待评价订单
    public void requestNoCommentOrder(int pageIndex) {
        requestStoreOrder(NO_COMMENT, pageIndex, pageSize);

    }

    //请求已完成订单
    public void requestFinishedOrder(int pageIndex) {
        requestStoreOrder(FINISHED, pageIndex, pageSize);

    }

    //请求店铺订单
    public void requestStoreOrder(String status, int pageIndex, int pageSize) {
        // The page index read from the reply decides the branch. For example, requestNoPayOrder(1)
        // answered as page 1 calls requestOrderSuccess, while requestNoPayOrder(2) calls
        // loadMoreOrderSuccess.
        HttpController.getInstance().getService().setRequsetApi(Api.requestStoreOrder(status, pageIndex, pageSize)).call(new HttpResponseBodyCall<OrderData>() {
            @Override
            public void onSuccessBody(OrderData data) {
                if (data.getPageIndex() == 1) {
                    getView().requestOrderSuccess(data);
                } else {
                    getView().loadMoreOrderSuccess(data);
                    // loadMoreEnd runs after the page is appended, so the last rows are shown
                    // before loading stops. A first page with no next page never reaches this
                    // check.
                    if (!data.isHasNext()) {
                        getView().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // A failed page, first or later, is reported to the view, which ends the refresh
                // or the load-more state.
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    //请求订单详情
    public void requestStoreOrderDetail(String orderId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestStoreOrderDetail(orderId))
                .call(new HttpResponseBodyCall<ResponseData<ShopOrderDetailData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ShopOrderDetailData> data) {
                        getView().requestOrderDetailSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    //申请订单发货
    public void requestDelivery(String orderId, String deliveryName, String deliveryCode, String deliveryRemark) {
        // The fifth argument is always the fixed string "0"; only the order id and the three
        // delivery fields vary.
        HttpController.getInstance().getService().setRequsetApi(Api.requestDelivery(orderId,deliveryName,deliveryCode,deliveryRemark,"0"))
                .call(new HttpResponseBodyCall<ReturnBean>() {
                    @Override
                    public void onSuccessBody(ReturnBean data) {
                        ToastUtils.showShort(data.getMessage());
                        // The cast requires the view to be an Activity. CLEAR_TOP with SINGLE_TOP
                        // removes the screens above an existing ShopOrderActivity and delivers
                        // this intent to that instance, with the extra "index" set to 3.
                        Intent intent = new Intent((Activity) getView(), ShopOrderActivity.class);
                        intent.putExtra("index", 3);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ((Activity) getView()).startActivity(intent);
                        ((Activity) getView()).finish();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Page size used by every status helper; a direct caller of requestStoreOrder may pass
     * another.
     */
    private int pageSize = 10;

    private int type = 10;

    private OrderAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);

}
