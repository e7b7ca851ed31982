/*
 * Declares the Retrofit endpoints for a shop's goods: paged lists of goods on sale and off sale,
 * moving one item on or off sale by its id, and setting a newcomer-only offer.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.GoodsListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The list calls send only pageIndex, so the page size is left to the server. newComerSetting
 * takes a raw okhttp RequestBody, so the caller chooses the media type and content and no
 * converter touches it.
 */
public interface ShopManageApi {

    /**
     * 出售品列表
     */
    @GET("api/v2/goods/shop/list-sold")
    Observable<Response<GoodsListBean>> requestSellGoods(
            @Query("pageIndex") int pageIndex
    );

    /**
     * 上架
     */
    @POST("api/v2/goods/{uuid}/sold")
    Observable<Response<String>> requestDoSellGoods(
            @Path("uuid") String uuid
    );

    /**
     * 未售列表
     */
    @GET("api/v2/goods/shop/list-sold-out")
    Observable<Response<GoodsListBean>> requestUnSellGoods(
            @Query("pageIndex") int pageIndex
    );

    /**
     * 下架
     */
    @POST("api/v2/goods/{goodsId}/sold-out")
    Observable<Response<String>> requestDoUnSellGoods(
            @Path("goodsId") String goodsId
    );


    /**
     * 新人专享设置
     */
    @PUT("api/goods/{goods}/newComer")
    Observable<Response<ResponseData<String>>> newComerSetting(
            @Path("goods") String goods,
            @Body RequestBody body
    );

}
