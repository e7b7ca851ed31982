/*
 * Declares the goods-related HTTP endpoints as a Retrofit service: detail lookups, shop coupons,
 * collecting and un-collecting goods, and recommendations. Each method returns an RxJava
 * Observable that sends a new request on each subscription and emits the whole Retrofit Response,
 * so callers check the HTTP status before reading a body that is usually wrapped in ResponseData.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollectSuccessModel;
import com.vellelio.juyiting.bean.GoodsDatail;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.ShopCoupon;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * collectGoods and deleteCollect send form-encoded bodies; deleteCollect repeats the
 * collectionIdArr[] field once per array element, so {"a","b"} becomes
 * collectionIdArr[]=a&collectionIdArr[]=b and an empty array sends no ids at all.
 */
public interface GoodsAPI {

    /**
     * Older detail call whose body is a bare GoodsDatail rather than a ResponseData envelope; the
     * id is URL-encoded into the path, and a null id makes Retrofit reject the call before
     * sending.
     */
    @GET("api/goods/{id}")
    Observable<Response<GoodsDatail>> requestGoodsDetail(@Path("id") String id);


    /**
     * Overloads the one-argument version on the v2 path; a null appraisal drops the query
     * parameter, so the same method can send either ?appraisal=x or no parameter.
     */
    @GET("api/v2/goods/{id}")
    Observable<Response<ResponseData<GoodsDetailModel>>> requestGoodsDetail(@Path("id") String id, @Query("appraisal") String appraisal);

    /**
     * Same query shape as the v2 detail call, but on the /msg sub-path of the goods.
     */
    @GET("api/v2/goods/{id}/msg")
    Observable<Response<ResponseData<GoodsDetailModel>>> requestUploadGoodsDetail(@Path("id") String id, @Query("appraisal") String appraisal);

    //vip商品详情
    @GET("api/v2/union-gift/goods/{uuid}")
    Observable<Response<ResponseData<GoodsDetailModel>>> requestGiftDetail(@Path("uuid") String uuid);


    /**
     * 获取优惠券信息
     * @param shopId 店铺ID
     * @return
     */
    @GET("api/coupons/shopCoupons")
    Observable<Response<ResponseData<List<ShopCoupon.DataBean.ShopCouponBean>>>> getShopCoupons(@Query("shopId") String shopId);

    /**
     * 收藏
     *
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/goods/collection")
    Observable<Response<ResponseData<CollectSuccessModel>>> collectGoods(@Field("goodsId") String goodsId);

    /**
     * 取消收藏
     *
     * @param collectionIdArr
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/goods/del_collection")
    Observable<Response<ResponseData<String>>> deleteCollect(@Field("collectionIdArr[]") String[] collectionIdArr);




    /**
     * 商品推荐列表
     */
    @GET("api/v2/goods/recommed/list")
    Observable<Response<ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>>>> requestRecommentData(@Query("goodsId") String goodsId);

}
