/*
 * Retrofit service for the personal area. It covers static pages, follows and collections, order
 * status, personal, activity and system messages, and the merchant application. It also handles
 * check-in records, profile and logout, union info, environment and launch-guide lookups, posts,
 * third-party account binding, certificates and channel statistics. Each call yields an Observable
 * of the raw Response, so a non-2xx status still arrives as an item and only transport failures
 * reach onError. Third-party binding is spread over requestAuthBind, checkBindingStatus, doBinding
 * and unBinding, and each of them sends the provider under source.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ActivityMessage;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.CertificateInfoBean;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.CollectionData;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.EnvBean;
import com.vellelio.juyiting.bean.GuideBean;
import com.vellelio.juyiting.bean.MeMessageModel;
import com.vellelio.juyiting.bean.MyCertificateBean;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.SystemMessage;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.FansBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths with a leading slash (applyShopStatus, requestEnv, requestGuide, postChanel) are resolved
 * by Retrofit from the host root, while the rest append to the base URL's path. The two forms
 * reach the same place only when the base URL has no path of its own. markHasRead sends its
 * commentId argument under the field name msgId. deleteCollect sends one collectionIdArr[] field
 * per element, and an empty array sends none. requestMineData and requestLogout declare the same
 * endpoints as HomeAPI.
 */
public interface MeAPI {

    /**
     * 关于我们
     */
    @GET("api/p/about-us")
    Observable<Response<String>> aboutUs();

    /**
     * 客服电话
     */
    @GET("api/p/contact-number")
    Observable<Response<String>> contactNumber();

    /**
     * 我的 关注
     */
    @GET("api/v2/my/attention")
    Observable<Response<ResponseData<List<FansBean>>>> attentions(@Query("type") String type);

    /**
     * 我的 收藏-商品
     */
    @GET("api/v2/my/goods/collection")
    Observable<Response<ResponseData<List<CollectionData>>>> myCollectData(@Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 订单状态
     */
    @GET("api/v2/my/order/{order}/status")
    Observable<Response<ResponseData<String>>> orderStatus(@Path("order") String order);
    ///////////////////////////my message/////////////////////////////

    /**
     * 我的消息
     */
    @GET("api/v2/my/message")
    Observable<Response<MeMessageModel>> meMessage(@Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize);


    /**
     * 活动消息
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/v2/my/message/activity")
    Observable<Response<ActivityMessage>> getActivityMessage(@Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize);

    /**
     * 系统消息
     * @param pageIndex
     * @param pageSize
     * @param type
     * @return
     */
    @GET("api/v2/my/systemMessage")
    Observable<Response<SystemMessage>> systemMessage(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("type") String type
    );
    /**
     * Sends a GET for one system message, with the id encoded into the path and the reply parsed
     * as a plain String; a null id is rejected by Retrofit before any request is made.
     */
    @GET("api/v2/my/systemMessage/{id}")
    Observable<Response<String>> readMessage(
            @Path("id") String id
    );

    /**
     * 消息简签已读
     * @param commentId
     * @return
     */
    @FormUrlEncoded
    @POST("api/my/message/read")
    Observable<Response<ResponseData<String>>> markHasRead(@Field("msgId") String commentId);

    ////////////////////////my message/////////////////////////////

    /**
     * 取消收藏
     *
     * @param collectionIdArr 收藏Id的数组
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/goods/del_collection")
    Observable<Response<ResponseData<String>>> deleteCollect(@Field("collectionIdArr[]") String[] collectionIdArr);


    /**
     * 申请入驻
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/my/apply/status")
    Observable<Response<ShopStatusBean>> applyShopStatus(@Field("type") String type);

    /**
     * 签到记录
     */
    @GET("api/my/signInRecord")
    Observable<Response<CheckInRecordData>> requestCheckInRecord();


    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();

    /**
     * 登出
     */
    @GET("api/auth/signout")
    Observable<Response<String>> requestLogout();

    /**
     * 社团
     *
     * @return
     */
    @GET("api/v2/my/union-info")
    Observable<Response<ResponseData<UnionInfoData>>> requestUnionInfoData();

    /**
     * 获取环境变量
     *
     * @return
     */
    @GET("/api/env")
    Observable<Response<EnvBean>> requestEnv(@Query("versionName") String versionName,
                                             @Query("type") String type);



    /**
     * 帖子列表
     */
    @GET("api/posts/allNews")
    Observable<Response<CommentBean>> allComment(@Query("pageIndex") int pageIndex,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("type") String type);

    /**
     * 我关注的艺圈
     */
    @GET("api/my/post/attention/topic")
    Observable<Response<TopicsData>> myFocusArtCircle(@Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取启动页
     *
     * @return
     */
    @GET("/api/app/guide")
    Observable<Response<GuideBean>> requestGuide();

    /**
     * 我的收藏（帖子）
     */
    @GET("api/my/post/collection")
    Observable<Response<ResponseData<List<CommunityBean>>>> myCollectPost(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /*********************  第三方登录  *************************/

    /**
     * 第三方绑定
     *
     * @param source
     * @param openid
     * @param token
     * @param platform
     * @return
     */
    @GET("api/auth/oauth/bind")
    Observable<Response<String>> requestAuthBind(@Query("source") String source,
                                                 @Query("openid") String openid,
                                                 @Query("access_token") String token,
                                                 @Query("platform") String platform);

    /**
     * Form POST that removes a binding; source and id both go in the body, and a null value leaves
     * that field out.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/oauth/unbind")
    Observable<Response<String>> unBinding(@Field("source") String source,
                                           @Field("id") String id);

    /**
     * 查看鉴宝证书
     * @return
     */
    @GET("api/v2/my/certificate/list")
    Observable<Response<MyCertificateBean>> getMyCertificate();

    /**
     * 查看我的证书详情
     * @param certId
     * @return
     */
    @GET("api/v2/h5Active/cert/{certId}")
    Observable<Response<CertificateInfoBean>> getCertificateInfo(@Path("certId") String certId);

    /**
     * Form POST that creates a binding; the Java parameter sourc is still sent under the field
     * name source. The openid and token pair mirrors requestAuthBind, which carries the same
     * values as query parameters on a GET.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/bind")
    Observable<Response<ResponseData<String>>> doBinding(@Field("source") String sourc,
                                                         @Field("openid") String openid,
                                                         @Field("access_token") String token,
                                                         @Field("platform") String platform);

    /**
     * 检查第三方绑定
     * @param source
     * @param openid
     * @param token
     * @param platform
     * @param phone
     * @param type
     * @return
     */
    @GET("api/v2/auth/bind/check")
    Observable<Response<BindingStatusBean>> checkBindingStatus(
            @Query("source") String source,
            @Query("openid") String openid,
            @Query("access_token") String token,
            @Query("platform") String platform,
            @Query("phone") String phone,
            @Query("type") String type
    );

    /**
     * Reports the IMEI, device model, system version and channel as form fields to a root-relative
     * path; a null argument is dropped rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/api/v2/p/channel/statistics")
    Observable<Response<String>> postChanel(@Field("imei") String imei,
                                            @Field("devicemodel") String devicemodel,
                                            @Field("systemversion") String systemversion,
                                            @Field("channel") String channel);

}
