/*
 * Declares the Retrofit endpoints a buyer uses after purchase: listing and opening orders,
 * confirming the delivery address, pricing with coupons and discounts, tracking logistics, closing
 * an order, confirming receipt, asking for shipment, cancelling a refund, and reaching shop
 * support over IM. Each method only describes a request; Retrofit builds the implementation, and
 * nothing is sent until the returned Observable is subscribed. Relative paths resolve against the
 * base URL set on the Retrofit instance.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.LogisticsModel;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyOrderAPI {

    /**
     * 确认地址
     * */
    @FormUrlEncoded
    @PUT("api/v2/my/order/{order}/address")
    Observable<Response<String>> sureAddress(
        @Path("order") String order,
        @Field("addressBook") String addressBook
    );

    /**
     * 获取优惠券信息
     * */
    @GET("api/v2/coupons/toPay/artCoin")
    Observable<Response<ResponseData<ArtCoin>>> requestArtCoin(
            @Query("amount") String amount,
            @Query("couponsPrice") String couponPrice
    );

    /**
     * 获取折扣信息
     * */
    @FormUrlEncoded
    @POST("api/v2/goods/discount")
    Observable<Response<ResponseData<DiscountBean>>> requestDiscount(
            @Field("uuid") String uuid,
            @Field("num") int num
    );

    /**
     * 购入订单列表
     */
    @GET("api/v2/my/order")
    Observable<Response<BuyOrderData>> requestBuyOrder(
            @Query("status") String status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取物流信息
     */
    @GET("api/v2/logistics/deliverInfo")
    Observable<Response<LogisticsModel>> logisticsDetail(
            @Query("number")String number,
            @Query("payorder")String payorder,
            @Query("type")String type
    );

    /**
     * 购入订单详情
     */
    @GET("api/v2/my/order/{id}")
    Observable<Response<ResponseData<ShopOrderDetailData>>> requestOrderDetail(
            @Path("id") String id
    );

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/v2/order/closed")
    Observable<Response<String>> requestCloseOrder(
            @Field("orderId") String orderId
    );

    /**
     * 订单确认收货
     */
    @POST("api/v2/my/order/{id}/confirm")
    Observable<Response<String>> requestOrderConfirm(
            @Path("id") String id
    );

    /**
     * 订单提醒发货
     */
    @POST("api/v2/my/order/{id}/reminding_ship")
    Observable<Response<String>> requestOrderTips(
            @Path("id") String id
    );

    /**
     * 发送IM消息
     */
    @FormUrlEncoded
    @POST("api/auth/sendIM")
    Observable<Response<String>> requestSendIm(
            @Field("from") String from,
            @Field("to") String to,
            @Field("sendData") String sendData
    );

    /**
     * 获取店铺客服
     */
    @GET("api/auth/imAccount")
    Observable<Response<ResponseData<Imaccount>>> requestShopAccount(
            @Query("sellerId") String id
    );

    /**
     * 取消退款申请
     */
    @POST("api/v2/my/order/{id}/cancel_refund")
    Observable<Response<String>> requestCancelRefund(
            @Path("id") String id
    );

}
