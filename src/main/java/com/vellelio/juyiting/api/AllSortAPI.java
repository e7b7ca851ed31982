/*
 * Retrofit requests for category data, each an RxJava Observable of the full HTTP Response so
 * callers can check the status before reading the body.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.AllSortDataClass;
import com.vellelio.juyiting.bean.AuctionClass;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Function : 所有分类请求接口
 */
public interface AllSortAPI {
    /**
     * 请求全部分类数据
     *
     * @return
     */
    @GET("api/v2/categories/allNew")
    Observable<Response<AllSortDataClass>> requestAllSortData();

    /**
     * Shares the AuctionClass response type with the next request.
     */
    @GET("api/categories/auctionNew")
    Observable<Response<AuctionClass>> requestAuctionClassData();

    @GET("api/categories/pureNew")
    Observable<Response<AuctionClass>> requestGoodsClassData();

}
