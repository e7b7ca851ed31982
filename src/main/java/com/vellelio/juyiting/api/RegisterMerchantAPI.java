/*
 * Declares one endpoint that posts a shop application as a request body produced by the configured
 * converter.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.ApplyShopRequestBody;
import com.vellelio.juyiting.bean.BecomeAnExpertMessage;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uses the api/shop/apply path that ShopAPI.shopRegister also uses, but sends a different body
 * type.
 */
public interface RegisterMerchantAPI {

    /**
     * 申请开始艺术家
     */
    @POST("api/shop/apply")
    Observable<Response<BecomeAnExpertMessage>> commitPosts(
            @Body ApplyShopRequestBody applyShopRequestBody
    );

}
