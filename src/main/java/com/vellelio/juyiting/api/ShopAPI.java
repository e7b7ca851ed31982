/*
 * Declares the Retrofit endpoints for a merchant's shop: getting and checking the application
 * code, validating a shop name, loading and submitting an application, reading shop status,
 * editing shop details, and leaving a message on an order.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.ShopBean;
import com.vellelio.juyiting.bean.ShopApplyBean;
import com.vellelio.juyiting.bean.body.EditShopBody;
import com.vellelio.juyiting.bean.body.ShopRegistBean;

import io.reactivex.Observable;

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
 * authCode and getShopApplyCode share api/otp/shopApply and differ only by verb: GET with query
 * parameters versus a form POST. requestShopApply and shopRegister post bodies to the api/v2 and
 * older api versions of the apply path.
 */
public interface ShopAPI {

    /**
     * 申请入驻的验证码
     * */
    @GET("api/otp/shopApply")
    Observable<Response<String>> authCode(@Query("phone") String phone,
                                          @Query("code") String code);

    /**
     * 申请店铺入驻的验证码
     * */
    @FormUrlEncoded
    @POST("api/otp/shopApply")
    Observable<Response<ResponseData<String>>> getShopApplyCode(@Field("phone")String phone);

    /**
     * 验证店铺名称
     * */
    @GET("api/v2/shop/apply/shopName")
    Observable<Response<ResponseData<String>>> authShopName(@Query("shopName")String name);

    /**
     * 获取店铺入驻的数据
     * */
    @GET("api/v2/shop/apply/lastOne")
    Observable<Response<ResponseData<ShopApplyBean>>> getShopApplyInfo(@Query("applyId")String applyId);

    /**
     * 申请店铺
     * */
    @POST("api/v2/shop/apply")
    Observable<Response<ResponseData<String>>> requestShopApply(@Body ShopApplyBean body);

    /**
     * 提交用户信息
     * */
    @POST("api/shop/apply")
    Observable<Response<ResponseData<String>>> shopRegister(@Body ShopRegistBean body);

    /**
     * 获取店铺状态
     * */
    @GET("api/my/shop")
    Observable<Response<ShopBean>> getShopInfo();

    /**
     * 提交店铺编辑信息
     * */
    @PUT("api/v2/shop")
    Observable<Response<String>> editShopData(@Body EditShopBody body);

    /**
     * 提交用户留言
     * */
    @FormUrlEncoded
    @PUT("api/my/order/{order}/leaveWord")
    Observable<Response<String>> submitLeaveWords(
        @Path("order") String id,
        @Field("leaveWord") String words
    );

}
