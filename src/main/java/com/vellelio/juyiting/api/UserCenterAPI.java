/*
 * Declares Retrofit endpoints for the user center: personal-center data, home page and profile
 * details, following and unfollowing, submitting an auction item, the shop name-change status and
 * shop editing. Each returns a cold Observable of Response, so a request goes out only on
 * subscription.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ModifyNameStatusBean;
import com.vellelio.juyiting.bean.body.EditShopBody;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserCenterDetailBean;
import com.vellelio.juyiting.bean.user.UserCenterVO;
import com.vellelio.juyiting.bean.user.UserHomeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * commitPosts sends every value, prices included, as strings and puts reservePrice under the
 * floorPrice key. Its photoKeys and tags arrays become repeated form fields. toCancelAttention
 * takes a single id field, while toAttention takes from and to.
 */
public interface UserCenterAPI{
    //用户中心数据获取
    @FormUrlEncoded
    @POST("api/my/personcalCenter")
    Observable<Response<ResponseData<List<UserCenterVO>>>> getUserCenterData(@Field("userId")String userId);

    //用户主页信息获取
    @GET("api/v2/my/userHomePage")
    Observable<Response<ResponseData<UserHomeBean>>> getUserInfoData(@Query("userId")String userId);

    //用户信息
    @GET("api/v2/my/userInfo")
    Observable<Response<ResponseData<UserCenterDetailBean>>> getUserInfoDetailData(@Query("userId")String userId);

    //用户关注
    @FormUrlEncoded
    @POST("api/v2/attention/ok")
    Observable<Response<ResponseData<AttentionBean>>> toAttention(@Field("from") String from,
                                                                  @Field("to") String to);

    //取消用户关注
    @FormUrlEncoded
    @POST("api/v2/attention/cancel")
    Observable<Response<ResponseData<String>>> toCancelAttention(@Field("id") String id);

    //提交拍品
    @FormUrlEncoded
    @POST("api/auction-goods")
    Observable<Response<Object>> commitPosts(
            @Field("title") String title,
            @Field("floorPrice") String reservePrice ,
            @Field("marginMoney") String marginMoney,
            @Field("raisePriceRange") String raisePriceRange,
            @Field("postage") String postage ,
            @Field("auctionStartAt") String auctionStartAt ,
            @Field("auctionEndAt") String auctionEndAt,
            @Field("description") String description,
            @Field("photoKeys") String[] photoKeys,
            @Field("tags") String[] tags);

    /**
     * The status bean is parsed directly, without a ResponseData envelope.
     */
    @GET("api/v2/shop/modify/status")
    Observable<Response<ModifyNameStatusBean>> getModifyNameStatus();

    /**
     * The shop edit is a PUT with EditShopBody as the request body and a raw String reply, so
     * success comes from the Response status.
     */
    @PUT("api/v2/shop")
    Observable<Response<String>> editShopData(@Body EditShopBody editShopBody);
}
