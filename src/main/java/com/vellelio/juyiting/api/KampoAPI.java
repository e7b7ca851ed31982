/*
 * Retrofit service for appraisal orders. It covers listing a user's orders and their details,
 * deleting an order, sending an order message, submitting an appraiser's result, rating it, and
 * paging through past appraisal records. Each method returns an Observable of the raw Response.
 * Most wrap the payload in ResponseData, but requestKampoList and rushOrder do not, so callers
 * unwrap according to each signature.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;
import com.vellelio.juyiting.bean.CommentKampoBean;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.bean.UserData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Form fields take their names from the annotations, not from the Java parameters: appraisalAssess
 * sends appraisalId as tradeId, and getRecordData sends appraisalsId as id. helpKampo mixes a path
 * id with three form fields, and Retrofit places each one by its annotation, so the id being the
 * last argument has no effect on the URL.
 */
public interface KampoAPI {

    /**
     * A null type omits the query, so the server receives api/my/comments with no filter.
     */
    @GET("api/my/comments")
    Observable<Response<ResponseData<List<CommentKampoBean>>>> kampoComments(
            @Query("type")String type);

    /**
     * 关联鉴宝列表
     *
     * @return
     */
    @GET("api/v2/my/appraisal")
    Observable<Response<List<MyKampoBean>>> requestKampoList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("status") String status,
            @Query("me") String me,
            @Query("type") String type);

    /**
     * Paged list keyed by an id and a type; int values are sent in decimal, and null strings are
     * left out of the URL.
     */
    @GET("api/v2/my/appraisal/appraisalorder")
    Observable<Response<ResponseData<List<MyKampoBean>>>> appraiseOrder(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("type") String type,
            @Query("id") String id);

    /**
     * Looks up one appraisal by tradeId; kampoOrderDetail sends the same kind of id to the
     * mydetails path instead.
     */
    @GET("api/v2/my/appraisal/appraisaldetails")
    Observable<Response<ResponseData<MyKampoBean>>> appraisalDetails(
            @Query("tradeId") String tradeId
    );


    /**
     * 查询并获鉴宝人进来得鉴宝列表
     */
    @GET("api/v2/my/appraisal/mydetails")
    Observable<Response<ResponseData<MyKampoBean>>> kampoOrderDetail(@Query("tradeId") String tradeId);


    /**
     * 删除订单
     *
     * @param tradeId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/my/appraisal/orderdel")
    Observable<Response<ResponseData<String>>> deleteKampoOrder(@Field("tradeId") String tradeId);


    /**
     * 发送图片验证
     *
     * @param tradeId
     * @param channel
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/my/message/sendmsg")
    Observable<Response<String>> rushOrder(@Field("tradeId") String tradeId,
                                           @Field("channel") String channel);

    /**
     * 用户获取鉴宝信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/appraisal/{id}/result")
    Observable<Response<ResponseData<String>>> helpKampo(@Field("result") String result,
                                                         @Field("resultIntro") String resultIntro,
                                                         @Field("resultAudio") String resultAudio,
                                                         @Path("id") String id);

    /**
     * Fetches the user profile from api/v2/my, the same request that HomeAPI, LiveAPI, MallAPI and
     * MeAPI also declare.
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();

    /**
     * 评价鉴宝内容
     * @param content  描述
     * @param star  是否推获鉴
     * @param appraisalId  订单ID
     * @param appraiserId  鉴宝人ID
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/appraisal/assess")
    Observable<Response<ResponseData<String>>> appraisalAssess(
            @Field("content") String content,
            @Field("star") int star,
            @Field("tradeId") String appraisalId,
            @Field("appraiserId") String appraiserId);

    /**
     * 获取历史鉴定信息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/my/appraisal/record")
    Observable<Response<ResponseData<List<KampoRecordVO>>>> getRecordData(@Field("id") String appraisalsId,
                                                                          @Field("pageIndex") int pageIndex);

}
