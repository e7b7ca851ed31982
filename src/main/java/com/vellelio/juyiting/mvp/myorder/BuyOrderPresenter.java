/*
 * Drives the buyer's order screens. It fetches order lists filtered by status, order details, shop
 * chat accounts and coin data, and sends order actions such as close, confirm, remind-to-ship,
 * cancel refund and address confirmation. Each method issues one request through the shared
 * HttpController using the MyOrderAPI built in the constructor, and reports the outcome to a
 * BuyOrderView or a toast. The per-status request methods all funnel into requestBuyOrder, which
 * uses the returned page index to decide whether the view replaces its list or appends to it.
 */
package com.vellelio.juyiting.mvp.myorder;

import android.app.Activity;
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
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class BuyOrderPresenter extends BasePresenter<BuyOrderView> implements OrderDetailContract.IOrderDetailPresenter {
    private MyOrderAPI Api;

    /**
     * These status values are sent as the order type in the list request, and each per-status
     * method below passes one of them.
     */
    public static final String NO_PAY = "nopay";//未付款

    public static final String NO_DELIVERY = "wait-shipping";//待发货

    public static final String NO_RECEIVE = "wait-receiving";//待收货

    public static final String FINISHED = "completed";//已完成

    public static final String NO_COMMENT = "evaluating";//待评价

    public static final String RETURN = "refunding";//退货退款


    /**
     * Page size used by the per-status request methods.
     */
    private int pageSize = 10;
    private int type = 10;

    public BuyOrderPresenter(BuyOrderView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle arguments) {
        super.onCreate(arguments);
    }

    public void requestNoPayOrder(int pageIndex) {
        // For example, requestNoPayOrder(1) becomes requestBuyOrder("nopay", 1, 10).
        requestBuyOrder(NO_PAY, pageIndex, pageSize);
    }

    public void requestNoDeliveryOrder(int pageIndex) {
        requestBuyOrder(NO_DELIVERY, pageIndex, pageSize);
    }

    public void requestNoReceiveOrder(int pageIndex) {
        requestBuyOrder(NO_RECEIVE, pageIndex, pageSize);
    }

    public void requestReturnOrder(int pageIndex) {
        requestBuyOrder(RETURN, pageIndex, pageSize);
    }

    public void requestNoCommentOrder(int pageIndex) {
        requestBuyOrder(NO_COMMENT, pageIndex, pageSize);
    }

    public void requestFinishedOrder(int pageIndex) {
        requestBuyOrder(FINISHED, pageIndex, pageSize);
    }

    /**
     * position is not sent to the server. It is handed back unchanged through closeOrderSuccess so
     * the view knows which row the closed order occupies.
     */
    public void requestCloseOrder(final int position, String orderId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestCloseOrder(orderId)).call(new HttpResponseBodyCall<String>() {

            @Override
            public void onSuccessBody(String response) {
                getView().closeOrderSuccess(position);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }

        });
    }

    public void requestTipSend(String orderId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestOrderTips(orderId)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String response) {
                // Success produces only a toast, and the view gets no callback.
                ToastUtils.showShort("已提醒卖家发货");
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    public void requestSureOrder(final String orderId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestOrderConfirm(orderId)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String response) {
                // Confirming the order reports through the generic requestDataSuccess callback,
                // which carries no data.
                getView().requestDataSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }


    /**
     * Fetches one page of orders with the given status. pageSize here is the parameter, not the
     * field, so callers can pass their own size.
     */
    public void requestBuyOrder(String orderType, final int page, int pageSize) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestBuyOrder(orderType, page, pageSize)).call(new HttpResponseBodyCall<BuyOrderData>() {
            @Override
            public void onSuccessBody(BuyOrderData response) {
                // The branch follows the page index the server returns, not the page requested:
                // page 1 replaces the list and any later page is appended. For example, a page-2
                // response with hasNext false calls loadMoreOrderSuccess and then loadMoreEnd, so
                // the view stops offering more pages.
                if (response.getPageIndex() == 1) {
                    getView().requestOrderSuccess(response);
                } else {
                    getView().loadMoreOrderSuccess(response);
                    if (!response.isHasNext()) {
                        getView().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // Only a failed first page reaches the view; a failed later page produces no
                // callback.
                if (page == 1) {
                    getView().requestDataFail(e.getMessage());
                }
            }
        });
    }

    public void requestBuyOrderDetail(String orderId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestOrderDetail(orderId)).call(new HttpResponseBodyCall<ResponseData<ShopOrderDetailData>>() {

            @Override
            public void onSuccessBody(ResponseData<ShopOrderDetailData> response) {
                // Detail data is forwarded without checking the response code, and a failure shows
                // only a toast.
                getView().requestOrderDetailSuccess(response.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void requestArtCoin(String orderId, String shopId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestArtCoin(orderId, shopId)).call(new HttpResponseBodyCall<ResponseData<ArtCoin>>() {

            @Override
            public void onSuccessBody(ResponseData<ArtCoin> response) {
                // The whole ResponseData wrapper, not just its data, is passed to the view.
                getView().requestArtCoinSuccess(response);
            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    public void requestShopImAccount(String shopId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestShopAccount(shopId)).call(new HttpResponseBodyCall<ResponseData<Imaccount>>() {

            @Override
            public void onSuccessBody(ResponseData<Imaccount> response) {
                // Forwards the shop's chat account. Failures go to the shared requestDataFail
                // callback.
                getView().getShopImAccountSuccess(response.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    /***
     * 撤销申请
     * @param orderId
     */
    public void requestCancelRefund(String orderId) {
        // On success the screen is closed by casting the view to Activity, so this method requires
        // the view to be an Activity.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestCancelRefund(orderId))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String response) {
                        ToastUtils.showShort("撤销申请成功");
                        ((Activity) getView()).finish();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    public void requestPayMessage(String orderId, String shopIm, String string) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestSendIm(orderId, shopIm, string)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String response) {

            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    //确认地址
    public  void requestSureAddress(String orderId ,String addressId){
        // Confirms addressId as the address for orderId. Success calls sureAddressSuccess, and
        // failure shows only a toast.
        HttpController.getInstance().getService().setRequsetApi(Api.sureAddress(orderId,addressId)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String response) {
                getView().sureAddressSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
