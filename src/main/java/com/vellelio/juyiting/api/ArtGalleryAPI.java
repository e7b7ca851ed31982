/*
 * Retrofit requests behind the art gallery: paged artist, own-works and art goods lists, art
 * categories, one goods detail and deletion of works. Paged lists take int pageIndex and pageSize
 * plus one filter string: words, userId or category. Every result is ResponseData inside the full
 * HTTP Response, so callers check the HTTP status first and then the payload.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;
import com.vellelio.juyiting.bean.MyWorksBean;
import com.vellelio.juyiting.bean.ProductionDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The delete request sends a RequestBody built by the caller, so the caller sets its content type
 * and format; the detail request puts the id in the URL path. The category path is also declared
 * in ArtAPI with other list types.
 */
public interface ArtGalleryAPI {
    /**
     * 获取艺术家数据
     */
    @GET("api/artist")
    Observable<Response<ResponseData<List<ArtistsBean>>>> requestArtistData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("words") String words
    );

    /**
     * 获取艺术品->我的作品数据
     */
    @GET("api/artistGoods/myArtistGoods")
    Observable<Response<ResponseData<List<MyWorksBean>>>> requestMyWorksData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("userId") String userId
    );

    /**
     * 获取艺术品数据
     */
    @GET("api/artistGoods")
    Observable<Response<ResponseData<List<ArtistGoodsBean>>>> requestArtistGoodsData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("category") String category
    );

    /**
     * 获取艺术品分类
     */
    @GET("api/artist/category")
    Observable<Response<ResponseData<List<ArtCategoryBean>>>> requestCategoryData(
            @Query("type") String type
    );

    /**
     * 获取艺术品详情
     */
    @GET("api/artistGoods/{id}")
    Observable<Response<ResponseData<ProductionDetail>>> requestArtistGoodsDetailData(
            @Path("id") String id
    );

    /**
     * 删除我的作品
     */
    @POST("api/artistGoods/delete")
    Observable<Response<ResponseData<String>>> requestDeleteMyWorksData(
            @Body RequestBody body
    );
}
