/*
 * Provides Retrofit endpoints for order reviews and goods appraisals. There is one form-encoded
 * submission tied to an order, one submission that sends a converter-serialized CommentBody, and
 * two paged list reads keyed by goods id. Each call sends one request per subscription and returns
 * the raw Response, so the status and error body stay visible.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.AppraiseModel;
import com.vellelio.juyiting.bean.BeanVO.CommentDetailModel;
import com.vellelio.juyiting.bean.body.CommentBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * commentList and appraiseList both page with pageIndex and pageSize, but commentList takes the
 * goods id in the path and appraiseList takes it as a query parameter.
 */
public interface CommentAPI {
    /**
     * The field name photoKeys[] is sent literally with its brackets, and Retrofit repeats it once
     * per array element, so three keys produce three photoKeys[] entries and a null array sends
     * none. star is sent as decimal text and isHide as true or false.
     */
    @FormUrlEncoded
    @POST("api/v2/my/order/{order}/access_confirm")
    Observable<Response<ResponseData<String>>> requestComment(
            @Path("order") String orderId,
            @Field("content") String content,
            @Field("photoKeys[]") String[] updata,
            @Field("attitude") String attitude,
            @Field("speed") String speed,
            @Field("star") int star,
            @Field("isHide") boolean isHide
    );

    //评论接口
    @GET("api/v2/goodsAppraisal/{id}/list")
    Observable<Response<CommentDetailModel>> commentList(@Path("id") String goodsId,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    //评论提交
    @POST("api/v2/goodsAppraisal/{id}")
    Observable<Response<ResponseData<String>>> commentAppraise(@Path("id") String goodsId,
                                                               @Body CommentBody body);

    //评价接口
    @GET("api/v2/goodsAppraisal/appraisal/list")
    Observable<Response<AppraiseModel>> appraiseList(@Query("goodsId") String goodsId,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize);
}
