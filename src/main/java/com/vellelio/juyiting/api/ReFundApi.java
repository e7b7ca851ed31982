/*
 * Declares the refund request endpoints for an order: filing a new refund and amending an existing
 * one, both as form posts with the order id substituted into the path.
 */
package com.vellelio.juyiting.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Both paths start with a slash, so they resolve from the host root. Each String[] of voucher keys
 * goes out as one repeated form field per element, so two keys produce two entries under the same
 * name.
 */
public interface ReFundApi {

    /**
     * 申请退款
     * */
    @FormUrlEncoded
    @POST("/api/v2/my/order/{order}/refund")
    Observable<Response<String>> applyRefund(
        @Path("order") String order,
        @Field("type") int type,
        @Field("reason") String reason,
        @Field("goodsState") String state,
        @Field("amount") double amount,
        @Field("description") String description,
        @Field("voucherKeys[]") String[] vouchers
    );

    /**
     * 修改退款
     * */
    @FormUrlEncoded
    @POST("/api/v2/my/order/{order}/modify_refund")
    Observable<Response<String>> modifyRefund(
        @Path("order") String order,
        @Field("type") int type,
        @Field("reason") String reason,
        @Field("goodsState") String state,
        @Field("amount") double amount,
        @Field("description") String description,
        @Field("voucherKeys") String[] vouchers
    );
}
