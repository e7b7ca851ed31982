/*
 * Posts a BecomeExperRequestBody, serialized by the Retrofit converter, as the request body and
 * parses the reply into BecomeAnExpertMessage; the request runs on subscription.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.BecomeAnExpertMessage;
import com.vellelio.juyiting.bean.BecomeExperRequestBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BecomeExpertAPI {
    //成为专家提交个人信息
    @POST("api/appraiser/apply")
    Observable<Response<BecomeAnExpertMessage>> commit(@Body BecomeExperRequestBody body);


}
