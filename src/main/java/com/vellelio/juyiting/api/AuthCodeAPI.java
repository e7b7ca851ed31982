/*
 * Provides form-encoded Retrofit endpoints for requesting a one-time code for a phone and for
 * checking that phone and code on the password-forget path; both parse the reply directly into
 * APPUser.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.APPUser;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthCodeAPI {
    //获取验证码
    @FormUrlEncoded
    @POST("api/otp")
    Observable<Response<APPUser>> getAuthCode(@Field("phone") String phone,@Field("channel") String channel,@Field("type") String type);

    /**
     * 验证手机号码
     * @param phone
     * @param verficode
     * @return
     */
    @FormUrlEncoded
    @POST("api/auth/user/password/forget")
    Observable<Response<APPUser>> verifyPhone(@Field("phone") String phone, @Field("verficode") String verficode);
}
