package com.vellelio.juyiting.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Function : 申请拍卖
 */
public interface ApplyAuctionAPI {
    /**
     * 发布拍品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/auction-goods")
    Observable<Response<Object>> commitPosts(
            @Field("title") String title,
            @Field("floorPrice") String floorPrice,
            @Field("marginMoney") String marginMoney,
            @Field("raisePriceRange") String raisePriceRange,
            @Field("postage") String postage,
            @Field("auctionStartAt") String auctionStartAt,
            @Field("auctionEndAt") String auctionEndAt,
            @Field("description") String description,
            @Field("photoKeys") String[] photoKeys,
            @Field("tags") String[] tags);
}
