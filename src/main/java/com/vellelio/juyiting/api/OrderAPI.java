/*
 * Declares the Retrofit endpoints for placing and running artwork orders from both sides: a
 * pre-order detail, available coupons, order submission, order counts, shop order lists and
 * details, shipping, price changes, and submitting or amending refunds. Each call returns a cold
 * Observable of the raw Response, so nothing is sent until subscription and HTTP errors must be
 * read from the status code. Paths mix the api/ and api/v2/ prefixes, and a path with a leading
 * slash, as in modifyRefund, resolves from the host root instead of below the base URL's path.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.Company;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.OrderCount;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.OrderDetail;
import com.vellelio.juyiting.bean.PayOrder;
import com.vellelio.juyiting.bean.ReturnBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 艺术品订单
 */
public interface OrderAPI {

    /**
     * Path template with an {id} placeholder under the older api/ prefix, kept as a constant so
     * annotation values can refer to it.
     */
    String API_MY_ORDER_ID = "api/my/order/{id}";

    /**
     * 获取订单细节
     * @param id id
     */
    @GET("api/v2/order/pre/{id}")
    Observable<Response<ResponseData<OrderDetail>>> requestOrderDetail(@Path("id") String id);


    /**
     * Answers a refund on an order: the order id goes into the path, while result, resultInfo and
     * addressBook go out as form fields, so the argument order does not follow the URL layout.
     */
    @FormUrlEncoded
    @POST("api/v2/my/order/{order}/refund/result")
    Observable<Response<ResponseData<ReturnBean>>> requestHandleRefund(
        @Field("result") String result,
        @Field("resultInfo") String info,
        @Path("order") String order,
        @Field("addressBook") String addressBook
    );


    /**
     * 物流公司
     * */
    @GET("api/v2/logistics/company")
    Observable<Response<ResponseData<List<Company>>>> requestCompany();


    /**
     * 下单
     */
    @POST("api/v2/order/goods")
    Observable<Response<ResponseData<PayOrder>>> requestPayOrder(@Body payParmBean payParm);
    /**
     * Sends the same payParmBean body as requestPayOrder but to api/order/artistGoods, and parses
     * the reply straight into PayOrder with no ResponseData wrapper.
     */
    @POST("api/order/artistGoods")
    Observable<Response<PayOrder>> requestArtistGoodsPayOrder(@Body payParmBean payParm);

    /**
     * Same verb, path, body and return type as requestPayOrder.
     */
    @POST("api/v2/order/goods")
    Observable<Response<ResponseData<PayOrder>>> requestGoodsPayOrder(@Body payParmBean payParm);


    /**
     * 获得可用的优惠券
     */
    @GET("api/v2/coupons/toPay")
    Observable<Response<CouponBean>> requestCouponData(
        @Query("type") String type,
        @Query("price") String price,
        @Query("shop") String shop
    );
    /**
     * 按类型统计订单数量
     */
    @GET("api/my/order/statistics/status")
    Observable<Response<ResponseData<OrderCount>>> requestOrderCount(
            @Query("type") String type
    );


    /**
     * 获取某一类店铺订单
     * @param status status
     */
    @GET("api/v2/my/order/shop")
    Observable<Response<OrderData>> requestStoreOrder(
            @Query("status") String status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );
    /**
     * Same api/v2/my/order/{id} endpoint and parsed type as MyOrderAPI.requestOrderDetail.
     */
    @GET("api/v2/my/order/{id}")
    Observable<Response<ResponseData<ShopOrderDetailData>>> requestStoreOrderDetail(
            @Path("id") String id
    );

    /**
     * Marks an order shipped: the order id fills the path, and the courier is sent as express and
     * the tracking number as no, alongside payorder and type.
     */
    @FormUrlEncoded
    @POST("api/v2/my/order/{order}/shipping")
    Observable<Response<ReturnBean>> requestDelivery(@Path("order") String id,
        @Field("express") String logistics,
        @Field("no") String logisticsNum,
        @Field("payorder")String payorder,
        @Field("type")String type
        );

    /**
     * Queries the older api/my/order listing and returns the body unparsed as a String, unlike the
     * typed api/v2 version in MyOrderAPI.
     */
    @GET("api/my/order")
    Observable<Response<String>> requestBuyOrder(
            @Query("status") String status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取商品详情
     * */
    @GET("api/goods/{id}")
    Observable<Response<GoodsDetailModel>> requestGoodsDetail(@Path("id") String id,@Query("appraisal") String appraisal);

    /**
     * 修改价格
     * */
    @FormUrlEncoded
    @PUT("api/v2/my/order/{id}/modify_price")
    Observable<Response<ResponseData<String>>> requestChangePriceData(@Path("id") String id,@Field("amount") String amount);



    /**
     * 申请退款
     * */
    @FormUrlEncoded
    @POST("api/v2/my/order/{order}/refund")
    Observable<Response<ResponseData<String>>> commitRefund(
        @Path("order") String order,
        @Field("type") int type,
        @Field("reason") String reason,
        @Field("goodsState") String state,
        @Field("amount") double amount,
        @Field("description") String description,
        @Field("voucherKeys[]") String[] vouchers
    );

    /**
     * 修改退款
     * */
    @FormUrlEncoded
    @POST("/api/v2/my/order/{order}/modify_refund")
    Observable<Response<ResponseData<String>>> modifyRefund(
        @Path("order") String order,
        @Field("type") int type,
        @Field("reason") String reason,
        @Field("goodsState") String state,
        @Field("amount") double amount,
        @Field("description") String description,
        @Field("voucherKeys[]") String[] vouchers
    );
}
