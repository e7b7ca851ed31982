/*
 * Provides Retrofit endpoints for the user's group goods: a paged list, fetching, creating,
 * modifying, deleting, a validity change, an edit-status check, a result detail and a shop goods
 * list. Create and modify send a GroupGoods object as a converter-serialized body instead of form
 * fields. Fetch, delete, modify, the valid call and the edit-status call all share the
 * api/my/groupGoods/{groupGoodsId} prefix and differ only by HTTP method or suffix.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageData;
import com.vellelio.juyiting.bean.CollageDetail;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.bean.GroupGoods;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * pageIndex and pageSize are primitives, so they are always sent as decimal text, while Retrofit
 * leaves a null status out of the query.
 */
public interface CollageAPI {
    /**
     * 请求拼团信息
     *
     * @param pageIndex
     * @param pageSize
     * @param status
     * @return
     */
    @GET("api/my/groupGoods")
    Observable<Response<CollageGoodsBean>> requestGollageGoods(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("status") String status
    );

    /**
     * Retrofit rejects a null groupGoodsId because path values may not be null; the value is
     * URL-encoded into the path segment.
     */
    @GET("api/my/groupGoods/{groupGoodsId}")
    Observable<Response<ResponseData<CollageData>>> requestCollage(@Path("groupGoodsId") String groupGoodsId);

    @DELETE("api/my/groupGoods/{groupGoodsId}")
    Observable<Response<ResponseData<String>>> deleteCollage(@Path("groupGoodsId") String groupGoodsId);

    /**
     * This is a PUT with no body to the valid suffix, so the path id is the only input; success is
     * read from the ResponseData<String> wrapper together with the Response status.
     */
    @PUT("api/my/groupGoods/{groupGoodsId}/valid")
    Observable<Response<ResponseData<String>>> invalidCollage(@Path("groupGoodsId") String groupGoodsId);

    /**
     * 获取是否可以编辑
     * url /api/my/groupGoods/{groupGoodsId}/edit/status
     *
     * @param groupGoodsId 拼团id
     * @return
     */
    @GET("api/my/groupGoods/{groupGoodsId}/edit/status")
    Observable<Response<ResponseData<Boolean>>> requestEditStatus(@Path("groupGoodsId") String groupGoodsId);


    /**
     * 创建拼团
     *
     * @param goods
     * @return
     */
    @POST("api/my/groupGoods")
    Observable<Response<ResponseData<String>>> createCollage(@Body GroupGoods goods);

    /**
     * 修改拼团
     *
     * @param groupGoodsId
     * @param goods
     * @return
     */
    @PUT("api/my/groupGoods/{groupGoodsId}")
    Observable<Response<ResponseData<String>>> modifyCollage(@Path("groupGoodsId") String groupGoodsId,
                                                             @Body GroupGoods goods);

    /**
     * This call sits outside api/my, is keyed by a plain id, and parses the body straight into
     * CollageDetail with no ResponseData wrapper.
     */
    @GET("api/groupGoods/{id}/result")
    Observable<Response<CollageDetail>> requestGroupGoodsDetail(@Path("id") String id);

    /**
     * 店铺商品列表 /api/goods/shop/list
     */
    @GET("api/goods/shop/list")
    Observable<Response<ResponseData<List<GoodsArrayBean>>>> goodsAddList(@Query("pageIndex") int pageIndex,
                                                                          @Query("userId") String userId,
                                                                          @Query("flag") String flag);

}
