/*
 * Retrofit endpoints for paged news: a plain listing and a keyword search, both returning the list
 * inside ResponseData.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.InformationData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InformationAPI {
    /**
     * Parameters come in pageIndex-then-pageSize order, the reverse of HomeAPI.getRecommendData,
     * so swapping the arguments silently requests a different page.
     */
    @GET("api/news/list")
    Observable<Response<ResponseData<List<InformationData>>>> getNewsList(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);
    /**
     * A null words value omits that query parameter, which leaves only the paging values in the
     * request.
     */
    @GET("api/news/select")
    Observable<Response<ResponseData<List<InformationData>>>> searchList(@Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize,
                                                                          @Query("words") String words);
}
