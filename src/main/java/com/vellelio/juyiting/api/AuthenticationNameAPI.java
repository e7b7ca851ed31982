/*
 * Submits a real-name application as one form-encoded POST and parses the reply into
 * MessageResponse.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.MessageResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationNameAPI {
    /**
     * The ID-card photo is sent only as a key string; this call carries no file part.
     */
    @FormUrlEncoded
    @POST("api/my/realname/apply")
    Observable<Response<MessageResponse>> authentication(
            @Field("realname") String realname,
            @Field("phone") String phone,
            @Field("idCard") String idCard,
            @Field("idCardPhotoKey") String idCardPhotoKey);
}
