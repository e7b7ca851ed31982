package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Function : 艺术值
 */
public interface ArtValueAPI {

    /**
     * 增加艺术值
     */
    @FormUrlEncoded
    @POST("api/v2/p/artval")
    Observable<Response<ResponseData<String>>> addArtValue(
            @Field("type") int type
    );
}
