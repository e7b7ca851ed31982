/*
 * Retrofit requests for a paged appraiser list filtered by area and for the paged appraisal list,
 * each an Observable of the full HTTP Response.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AppraisalSquareBean;
import com.vellelio.juyiting.bean.AppraiserRespons;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * In getAppraisalList, pageSize is a String and pageIndex an int; Retrofit writes both into the
 * query as text.
 */
public interface AppraiserAPI {
    /**
     * 请求鉴定师
     *
     * @return
     */
    @GET("api/appraiser")
    Observable<Response<AppraiserRespons>> requestData(
            @Query("pageIndex") int pageIndex,
            @Query("area") String area
    );

    /**
     * 获取鉴定专场列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/v2/appraisal/list")
    Observable<Response<ResponseData<List<AppraisalSquareBean>>>> getAppraisalList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") String pageSize
    );


}
