/*
 * Declares Retrofit endpoints for plain goods: fetching categories, publishing or drafting an
 * UpLoadData body, marking goods sold, and editing published or new-comer goods. Each call is a
 * cold Observable of Response that is sent only when subscribed.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.body.UpLoadGoodsBody;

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

/**
 * getGoodsCategoryData parses a bare List with no ResponseData envelope. modifyGoods is the only
 * form-encoded call here and sends its whole payload as one allData string plus a from field.
 */
public interface UpLoadGoodsAPI {

    // 获取商品分类数据
    @GET("api/categories/pure")
    Observable<Response<List<KampoCategory>>> getGoodsCategoryData();

    /**
     * uploadGoods is overloaded by argument type: the UpLoadData version posts here, while the
     * UpLoadGoodsBody version posts to api/goods/app.
     */
    @POST("api/v2/goods")
    Observable<Response<ResponseData<String>>> uploadGoods(@Body UpLoadData upLoadData);

    /**
     * Unlike uploadGoods, this returns a raw String body, so success is read from the Response
     * status.
     */
    @POST("api/v2/goodsDraft")
    Observable<Response<String>> uploadGoodsToDraftBox(@Body UpLoadData upLoadData);

    // 卖家卖出商品
    @POST("api/v2/goods/{goodsId}/sold")
    Observable<Response<ResponseData<String>>> requestDoSellGoods(@Path("goodsId") String goodsId,
                                                                  @Body UpLoadData upLoadData);

    // 修改发布的商品信息
    @FormUrlEncoded
    @PUT("api/goods/{goodsId}")
    Observable<Response<ResponseData<String>>> modifyGoods(@Path("goodsId") String goodsId,
                                                           @Field("allData") String allData,
                                                           @Field("from") String from);

    // 卖家修改首页新人专场上架的商品
    @PUT("api/v2/my/goods/newComer/{goodsId}")
    Observable<Response<ResponseData<String>>> modifyNewCommerGoods(@Path("goodsId") String goodsId,
                                                                    @Body UpLoadData upLoadData);

    // 上传商品信息的api接口
    @POST("api/goods/app")
    Observable<Response<ResponseData<String>>> uploadGoods(@Body UpLoadGoodsBody upLoad);
}
