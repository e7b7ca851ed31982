/*
 * Declares the Retrofit endpoints for the account lifecycle: loading the current user's profile,
 * sending phone and code for signup or password recovery, completing signup with profile details,
 * and setting or changing a password.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.UserData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Signup, password recovery and password change replies parse as a bare APPUser, while profile
 * reads, completed signup and setPswInfo come wrapped in ResponseData.
 */
public interface RegisterAPI {

    /**
     * 获取用户信息
     * */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();


    /**
     * 获取用户注册验证码
     * */
    @FormUrlEncoded
    @POST("api/auth/signup")
    Observable<Response<APPUser>> register(
            @Field("phone") String phone,
            @Field("verficode") String verficode
    );

    /**
     * 获取用户验证码
     * */
    @FormUrlEncoded
    @POST("/api/auth/user/password/forget")
    Observable<Response<APPUser>> passwordForget(
        @Field("phone") String phone,
        @Field("verficode") String verficode
    );

    /**
     * Completes signup in a single form post that carries both password entries, nickname, gender,
     * an avatar key and the phone number.
     */
    @FormUrlEncoded
    @POST("api/auth/lastsignup")
    Observable<Response<ResponseData<APPUser>>> userInfo(
            @Field("password") String password,
            @Field("repassword") String repassword,
            @Field("nickname") String nickname,
            @Field("gender") String gender,
            @Field("avatarKey") String avatarKey,
            @Field("phone") String phone

    );

    /**
     * Changes the password with PUT and sends a nickname, but no uuid or channel as setPswInfo
     * does.
     */
    @FormUrlEncoded
    @PUT("api/auth/user/password")
    Observable<Response<APPUser>> userPassword(
        @Field("password") String pass,
        @Field("repassword") String rePass,
        @Field("nickname") String nickName
    );

    /**
     * Sends uuid, both password entries and a channel value, and parses a NewAPPUser wrapped in
     * ResponseData.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/setPassWord")
    Observable<Response<ResponseData<NewAPPUser>>> setPswInfo(
        @Field("uuid") String mUuid,
        @Field("password") String psw,
        @Field("repassword") String psw1,
        @Field("channel") String channel
    );
}
