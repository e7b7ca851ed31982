/*
 * Declares the Retrofit endpoints for a live broadcast: creating and stopping a room, updating or
 * changing its status, polling the current status, reading room details and share text, fetching a
 * replay address, and loading a background image.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.StartLiveBody;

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
 * updateLiveStatus names the room by lvsId, while changeLive sends only a status. stopLive parses
 * its body as Object, so the caller gets whatever untyped value the converter produces. The
 * boolean flag in resetRecord is written into the query as true or false.
 */
public interface StartLiveaAPI {

    /**
     * 更新直播状态
     * */
    @FormUrlEncoded
    @POST("api/lvs/living/update/stat")
    Observable<Response<ResponseData<String>>> updateLiveStatus(
            @Field("lvsId") String lvsId,
            @Field("status") String status);

    /**
     * 修改直播状态
     * */
    @FormUrlEncoded
    @POST("api/v2/lvs/status/change")
    Observable<Response<String>> changeLive(@Field("status") String status);

    /**
     * 获取背景图
     * */
    @GET("api/app/loginBg")
    Observable<Response<String>> getBg();

    /**
     * 创建直播间
     * */
    @POST("api/v2/lvs/start")
    Observable<Response<ResponseData<LiveRespons>>> startLive(@Body StartLiveBody body);

    /**
     * 关闭直播间
     * */
    @POST("api/lvs/stop")
    Observable<Response<Object>> stopLive();

    /**
     * 回放的视频地址
     * */
    @GET("api/lvs/resetRecord")
    Observable<Response<ResponseData<String>>> resetRecord(@Query("lvsId")String lvsId,
                                                           @Query("status")String status,
                                                           @Query("flag")boolean flag);

    /**
     * 获取直播间的信息
     */
    @GET("api/v2/lvs/{lvsId}")
    Observable<Response<LivingDetail>> requestLiveDetail(@Path("lvsId") String lvsId);

    /**
     * 获取直播分享信息
     */
    @GET("api/v2/lvs/living/share/msg")
    Observable<Response<ResponseData<SharedBean>>> requestShareData(
        @Query("lvsId") String id
    );

    /**
     * 获取直播状态
     * */
    @GET("api/lvs/living/stats/ck")
    Observable<Response<ResponseData<String>>> requestRealTimeLiveStatus(
            @Query("lvsId") String id
    );

}
