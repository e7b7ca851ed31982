/*
 * Declares Retrofit endpoints used around live rooms. They look up a user by IM account, load live
 * details and share data, and post heat updates and removals for a room. They also check live
 * status, follow a host, send likes, list the room's cart goods and kick a user. All are cold
 * Observables of Response that are sent on subscription.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.KictOutBean;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.VideoShopListResponse;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * toAttention and toCancelAttention here hit api/attention/ok and api/attention/cancel without the
 * v2 prefix that UserCenterAPI uses. The room id travels in the path for some calls and as a query
 * or form field for others. requestLiveDetail and getShopList parse bare beans, like returns
 * Response<Object>, and kickUser sends a KictOutBean as the body.
 */
public interface VideoAPI{

    // 根据IM账号查找用户
    @GET("api/v2/auth/findUserByIm")
    Observable<Response<ResponseData<APPUser>>> findUserByIm(@Query("accid") String accid,
                                                             @Query("userId") String userId);

    // 获取直播详情数据
    @GET("api/v2/lvs/{lvsId}")
    Observable<Response<LivingDetail>> requestLiveDetail(@Path("lvsId") String lvsId);

    // 获取分享数据
    @GET("api/v2/lvs/living/share/msg")
    Observable<Response<ResponseData<SharedBean>>> requestShareData(@Query("lvsId") String lvsId);

    // 记录热度上传
    @FormUrlEncoded
    @POST("api/lvs/living/update")
    Observable<Response<ResponseData<String>>> updateLiveHot(@Field("lvsId") String lvsId);

    // 记录热度删除
    @FormUrlEncoded
    @POST("api/lvs/living/sub")
    Observable<Response<ResponseData<String>>> updateLiveHotDelete(@Field("lvsId") String lvsId);

    // 判断正在直播
    @GET("api/lvs/living/select/stat")
    Observable<Response<ResponseData<LiveListBean>>> requestLiveStatus(@Query("lvsId") String lvsId);

    // 实时判断这个用户是否在直播
    @GET("api/lvs/living/stats/ck")
    Observable<Response<ResponseData<String>>> requestRealTimeLiveStatus(@Query("lvsId") String lvsId);

    //关注老师
    @FormUrlEncoded
    @POST("api/attention/ok")
    Observable<Response<ResponseData<AttentionBean>>> toAttention(
            @Field("from") String from,
            @Field("to") String to);

    //取消关注老师
    @FormUrlEncoded
    @POST("api/attention/cancel")
    Observable<Response<ResponseData<String>>> toCancelAttention(
            @Field("id") String id);

    //更新点赞数据
    @GET("api/lvs/{id}/like")
    Observable<Response<Object>> like(@Path("id") String id);

    //获取视频直播间对应的购物车商品
    @GET("api/lvs/{id}/goods")
    Observable<Response<VideoShopListResponse>> getShopList(@Path("id") String id);

    //踢人出直播间
    @POST("api/lvs/{lvsId}/kickUser")
    Observable<Response<ResponseData<String>>> kickUser(@Path("lvsId")String lvsId,
                                                        @Body KictOutBean kictOutBean);
}
