/*
 * Submits an item for consignment sale as one form-encoded POST and parses the reply into APPUser.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.bean.APPUser;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * stock and price travel as Strings, so the caller formats the numbers, and each photoKeys element
 * is sent as its own repeated photoKeys field.
 */
public interface ConsignSaleAPI {
    //请求寄售
    @FormUrlEncoded
    @POST("api/my/goods/sale")
    Observable<Response<APPUser>> consignSale(@Field("name") String name,
                                              @Field("description") String description,
                                              @Field("stock") String stock,
                                              @Field("price") String price,
                                              @Field("category") String category,
                                              @Field("photoKeys") String[] photoKeys);
}
