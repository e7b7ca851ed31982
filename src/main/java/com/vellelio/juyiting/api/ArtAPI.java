package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.ApplyArtistBody;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.ProductionDraft;
import com.vellelio.juyiting.bean.ProductionOrder;
import com.vellelio.juyiting.bean.ProductionSure;
import com.vellelio.juyiting.bean.UpdateProductionBean;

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
 * getCategory and getCategoryData call the same path with the same type query. Only the element
 * type they parse into differs (Category versus KampoCategory). publishProduction and
 * updateProduction send the same form fields. The update call uses PUT instead, carries the id as
 * a path segment, and parses UpdateProductionBean instead of a String. Sizes, dates, price,
 * postage and isSync all travel as strings, so any formatting is done by the caller. Each
 * photoKeys element is sent as its own repeated photoKeys form field. customProductionOrder leaves
 * out buildDate, artistCategory, coverKey, photoKeys and isSync, and it adds buyer.
 * getProductionOrder and sureProductionOrder share the customOrder/{customOrderId} path. The GET
 * reads the order, while the POST confirms it with a JSON payParmBean body and returns
 * ProductionSure without the ResponseData wrapper. applyArtist sends ApplyArtistBody as a JSON
 * body rather than form fields.
 */
public interface ArtAPI {
    /**
     * 申请成为艺术家
     *
     * @param applyArtistBody
     * @return
     */
    @POST("api/artist/apply")
    Observable<Response<ResponseData<String>>> applyArtist(
            @Body ApplyArtistBody applyArtistBody
    );

    /**
     * 获取艺术品的分类
     *
     * @param type
     * @return
     */
    @GET("api/artist/category")
    Observable<Response<ResponseData<List<Category>>>> getCategory(
            @Query("type") String type
    );

    /**
     * 获取艺术品的分类
     *
     * @param type
     * @return
     */
    @GET("api/artist/category")
    Observable<Response<ResponseData<List<KampoCategory>>>> getCategoryData(
            @Query("type") String type
    );

    /**
     * 根据IM ID查询一个用户的详情
     *
     * @param accid
     * @return
     */
    @GET("api/auth/findUserByIm")
    Observable<Response<ResponseData<APPUser>>> findUserByIm(
            @Query("accid") String accid
    );

    /**
     * 发布艺术品
     *
     * @param name
     * @param author
     * @param length
     * @param width
     * @param buildDate
     * @param material
     * @param description 描述
     * @param price
     * @param postage
     * @param artistCategory
     * @param coverKey
     * @param photoKeys
     * @param isSync      是否同步
     * @return
     */
    @FormUrlEncoded
    @POST("api/artistGoods")
    Observable<Response<ResponseData<String>>> publishProduction(
            @Field("name") String name,
            @Field("author") String author,
            @Field("length") String length,
            @Field("width") String width,
            @Field("buildDate") String buildDate,
            @Field("material") String material,
            @Field("description") String description,
            @Field("price") String price,
            @Field("postage") String postage,
            @Field("artistCategory") String artistCategory,
            @Field("coverKey") String coverKey,
            @Field("photoKeys") String[] photoKeys,
            @Field("isSync") String isSync
    );

    /**
     * 更新艺术品
     *
     * @param artistGoodsId
     * @param name
     * @param author
     * @param length
     * @param width
     * @param buildDate
     * @param material
     * @param description
     * @param price
     * @param postage
     * @param artistCategory
     * @param coverKey
     * @param photoKeys
     * @param isSync
     * @return
     */
    @FormUrlEncoded
    @PUT("api/artistGoods/{artistGoodsId}")
    Observable<Response<ResponseData<UpdateProductionBean>>> updateProduction(
            @Path("artistGoodsId") String artistGoodsId,
            @Field("name") String name,
            @Field("author") String author,
            @Field("length") String length,
            @Field("width") String width,
            @Field("buildDate") String buildDate,
            @Field("material") String material,
            @Field("description") String description,
            @Field("price") String price,
            @Field("postage") String postage,
            @Field("artistCategory") String artistCategory,
            @Field("coverKey") String coverKey,
            @Field("photoKeys") String[] photoKeys,
            @Field("isSync") String isSync
    );

    /**
     * 定制艺术品
     *
     * @param name
     * @param author
     * @param length
     * @param width
     * @param material
     * @param description
     * @param price
     * @param postage
     * @param buyer
     * @return
     */
    @FormUrlEncoded
    @POST("api/artistGoods/customOrder")
    Observable<Response<ResponseData<ProductionDraft>>> customProductionOrder(
            @Field("name") String name,
            @Field("author") String author,
            @Field("length") String length,
            @Field("width") String width,
            @Field("material") String material,
            @Field("description") String description,
            @Field("price") String price,
            @Field("postage") String postage,
            @Field("buyer") String buyer
    );

    /**
     * 获取定制艺术品的详情数据
     *
     * @param customOrderId
     * @return
     */
    @GET("api/artistGoods/customOrder/{customOrderId}")
    Observable<Response<ResponseData<ProductionOrder>>> getProductionOrder(
            @Path("customOrderId") String customOrderId
    );

    /**
     * 用户确认定制艺术品
     *
     * @param customOrderId
     * @return
     */
    @POST("api/artistGoods/customOrder/{customOrderId}")
    Observable<Response<ProductionSure>> sureProductionOrder(
            @Path("customOrderId") String customOrderId,
            @Body payParmBean body
    );
}
