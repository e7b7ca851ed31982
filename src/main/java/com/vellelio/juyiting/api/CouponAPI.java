/*
 * Provides Retrofit endpoints for the user's profile data and for coupons. They list the user's
 * coupons by status, list and fetch a merchant's coupon types, claim a shop coupon, and create,
 * change, delete or end coupon types under api/v2/my/couponsType. Create and change take a
 * prebuilt OkHttp RequestBody, so the caller chooses the encoding and media type.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.Coupon;
import com.vellelio.juyiting.bean.CouponResultBean;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.bean.UserData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * receiveShopCoupon claims a coupon with a GET, so the request itself has an effect and each
 * resubscription sends the claim again.
 */
public interface CouponAPI {
    /**
     * 请求我的用户数据
     *
     * @return
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();


    //优惠健分类 用户使用优惠券的列表分类
    @GET("api/v2/coupons")
    Observable<Response<Coupon>> getCouponList(@Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize, @Query("status") String status);


    //获取商家券的列表
    @GET("api/v2/my/couponsType")
    Observable<Response<ShopCoupon>> getShopCouponList();

    //获取店铺的优惠券列表
    @GET("api/v2/coupons/shopCoupons")
    Observable<Response<ResponseData<List<ShopCoupon.DataBean.ShopCouponBean>>>> getShopCoupons(@Query("shopId") String shopId);

    //领取店铺的的优惠券
    @GET("api/v2/coupons/receive/{couponsType}")
    Observable<Response<CouponResultBean>> receiveShopCoupon(@Path("couponsType") String couponsType);


    //新增优惠券
    @POST("api/v2/my/couponsType")
    Observable<Response<ResponseData<Object>>> addCoupon(@Body RequestBody body);

    /**
     * The single-type read and the change, delete and end calls all use the same {id} segment;
     * changeCoupon lists its body before its path, which Retrofit accepts because parameter order
     * does not matter.
     */
    @GET("api/v2/my/couponsType/{id}")
    Observable<Response<ResponseData<ShopCoupon.DataBean.ShopCouponBean>>> getCouponDetail(@Path("id") String id);

    //更改优惠券
    @PUT("api/v2/my/couponsType/{id}")
    Observable<Response<ResponseData<Object>>> changeCoupon(@Body RequestBody body,@Path("id") String id);

    //删除优惠券
    @DELETE("api/v2/my/couponsType/{id}")
    Observable<Response<ResponseData<String>>> deleteCoupon(@Path("id") String id);

    //结束优惠券
    @PUT("api/v2/my/couponsType/{id}/over")
    Observable<Response<ResponseData<String>>> endCoupon(@Path("id") String id);

}
