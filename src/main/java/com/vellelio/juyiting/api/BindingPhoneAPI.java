/*
 * Provides Retrofit endpoints for linking phones and third-party sign-ins to accounts: checking
 * bind status, sending and checking one-time codes, signing up, binding, unbinding, changing a
 * binding and password-forget verification. Every call is a cold RxJava Observable that sends one
 * HTTP request per subscription and wraps the raw Response. The api/v2 paths return NewAPPUser;
 * the others return APPUser, VerifyBindPhone, BindingStatusBean or a plain String. No state is
 * kept between calls, so the caller must keep any needed order, such as sending a code before
 * checking it.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.VerifyBindPhone;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getAuthCode posts to the same api/otp path as AuthCodeAPI.getAuthCode but reads the body as a
 * String, and verifyPhone matches AuthCodeAPI.verifyPhone exactly, so a change to either endpoint
 * affects both interfaces. In checkBindingStatus, Retrofit drops any null query argument from the
 * URL, so callers may pass null for the parameters they do not use.
 */
public interface BindingPhoneAPI {

    //获取绑定状态
    @GET("api/auth/bind/check")
    Observable<Response<BindingStatusBean>> checkBindingStatus(@Query("source") String source, @Query("openid") String openid, @Query("access_token") String accessToken,
                                                               @Query("platform") String platform,@Query("phone") String phone,@Query("type") String type);

    //验证手机号码是否是正确的
    @FormUrlEncoded
    @POST("api/otp/check")
    Observable<Response<String>> checkVerifyPhone(@Field("phone") String phone, @Field("code") String code,@Field("type") String type);

    //解绑
    @FormUrlEncoded
    @POST("api/auth/oauth/unbind")
    Observable<Response<String>> unBinding(@Field("source") String source, @Field("id") String id);

    //获取验证码
    @FormUrlEncoded
    @POST("api/otp")
    Observable<Response<String>> getAuthCode(@Field("phone") String phone, @Field("channel") String channel, @Field("type") String type);

    //注册使用的方法
    @FormUrlEncoded
    @POST("api/auth/signup")
    Observable<Response<APPUser>> register(@Field("phone") String phone, @Field("verficode") String verficode);

    //绑定号码说用的方法
    @FormUrlEncoded
    @POST("api/auth/phone/bind")
    Observable<Response<VerifyBindPhone>> verifyBindPhone(@Field("phone") String phone, @Field("verficode") String verficode,@Field("id") String id);

    /**
     * 验证手机号码
     * @param phone
     * @param verficode
     * @return
     */
    @FormUrlEncoded
    @POST("api/auth/user/password/forget")
    Observable<Response<APPUser>> verifyPhone(@Field("phone") String phone, @Field("verficode") String verficode);


    //替换修改的第三方
    @FormUrlEncoded
    @POST("api/newAuth/changeBind")
    Observable<Response<String>> changeBinding(@Field("userId") String userId);
    /**
     * 发送绑定手机的验证码
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/otp/bind/sendPhoneCode")
    Observable<Response<String>> newGetAuthCode(@Field("phone") String phone);

    /**
     * 新的检查手机号码
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/auth/forgetPwd")
    Observable<Response<NewAPPUser>> NewVerifyPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 绑定手机号
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/auth/sureBind")
    Observable<Response<NewAPPUser>> bindPhone(@Field("phone") String phone, @Field("code") String code);
}
