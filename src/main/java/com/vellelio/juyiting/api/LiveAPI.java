/*
 * Retrofit service for live-streaming rooms. It lists and searches rooms and lists the goods and
 * auction items a host can present. It also binds goods or auction items to a room, starts an
 * auction, pushes a hot item, checks a room's kick status and updates replay heat. Calls return an
 * Observable of the raw Response. Bodies are variously bare beans, ResponseData envelopes or plain
 * strings, so each caller unwraps according to the declared type.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.AddPushBody;
import com.vellelio.juyiting.bean.HotPushBody;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.ReplayViewBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.bean.live.UserGoodsArrayBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveAPI {

    /**
     * 获取直播间列表
     *
     * @param pageIndex
     * @param type
     * @param userId
     * @return
     */
    @GET("api/lvs/list")
    Observable<Response<ResponseData<List<LiveListBean>>>> liveList(@Query("pageIndex") int pageIndex,
                                                                    @Query("type") String type,
                                                                    @Query("userId") String userId);

    /**
     * 检索直播间
     *
     * @param pageIndex
     * @param words
     * @return
     */
    @GET("api/lvs/search")
    Observable<Response<ResponseData<List<LiveListBean>>>> liveSearch(@Query("pageIndex") int pageIndex,
                                                                      @Query("words") String words);

    /**
     * 查看主播店铺下面的可讲解商品
     *
     * @param lvsId
     * @return
     */
    @GET("api/lvs/living/select/goods")
    Observable<Response<ResponseData<List<GoodsArrayBean>>>> liveGoodsList(@Query("lvsId") String lvsId);

    /**
     * 商品列表查询
     *
     * @param pageIndex
     * @param words    查询关键词
     * @return
     */
    @GET("api/goods/shop/search")
    Observable<Response<ResponseData<List<GoodsArrayBean>>>> searchGoods(@Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("filter") int filterNum,
                                                                         @Query("words") String words);

    /**
     * 店铺商品列表查询
     *
     * @param pageIndex
     * @param pageSize
     * @param words    查询关键词
     * @param filter
     * @return
     */
    @GET("api/v2/goods/shop/search")
    Observable<Response<ResponseData<List<GoodsArrayBean>>>> getGoodsList(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("words") String words,
                                                                          @Query("filter") String filter);

    /**
     * 查看主播店铺下面可讲解的商品  新接口
     *
     * @param word
     * @param pageIndex
     * @return
     */
    @GET("api/v2/lvs/goodsList")
    Observable<Response<AddGoodsData>> goodsList(@Query("pageIndex") int pageIndex,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("word") String word,
                                                 @Query("idArr") String idArr);

    /**
     * 查看主播店铺下面可讲解的拍卖商品  新接口
     *
     * @return
     */
    @GET("api/v2/lvs/auctionGoodsList")
    Observable<Response<AddAuctionsData>> auctionGoodsList(@Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("word") String word,
                                                           @Query("idArr") String idArr);

    /**
     * 商品与直播间绑定(一般推荐时用)
     *
     * @return
     */
    @PUT("api/v2/lvs/goodsUpdate")
    Observable<Response<String>> goodsUpdate(@Body AddPushBody addPushBody);

    /**
     * 拍卖商品与相关的直播间绑定
     *
     * @param auctionGoodsId
     * @return
     */
    @PUT("api/lvs/auction/{id}")
    Observable<Response<ReplayViewBean>> liveClick(@Path("id") String auctionGoodsId);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();

    /**
     * 直播间和店铺的状态关系
     *
     * @param liveId
     * @return
     */
    @GET("api/v2/lvs/{lvsId}/kickCheck")
    Observable<Response<ResponseData<Boolean>>> liveKickCheck(@Path("lvsId") String liveId);

    /**
     * 新的直播列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/v2/lvs")
    Observable<Response<ResponseData<List<LiveListBean>>>> requestLiveList(@Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("word") String word,
                                                                           @Query("status") String status);

    /**
     * 获取当前主播的所有上架商品
     *
     * @return
     */
    @GET("api/v2/goods/shop/list")
    Observable<Response<ResponseData<List<UserGoodsArrayBean>>>> goodsAddList(@Query("pageIndex") int pageIndex,
                                                                              @Query("userId") String userId);

    /**
     * 立即开始拍卖
     *
     * @param lvsId
     * @param auctionGoodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/lvs/{lvsId}/startNow")
    Observable<Response<String>> startAuctionNow(@Path("lvsId") String lvsId,
                                                 @Field("auctionGoodsId") String auctionGoodsId);

    /**
     * 立即推送（推荐）
     *
     * @return
     */
    @POST("api/lvs/{lvsId}/hotPush")
    Observable<Response<String>> hotPush(@Path("lvsId") String lvsId,
                                         @Body HotPushBody hotPushBody);

    /**
     * 获取当前直播间所有商品列表
     *
     * @return
     */
    @GET("api/v2/lvs/{lvsId}/allGoodsList")
    Observable<Response<LivingAllGoods>> liveAllGoodsList(@Path("lvsId") String lvsId);

    /**
     * 商品拍卖状态和直播状态之间的结束逻辑（结束该商品的拍卖）
     */
    @PUT("api/lvs/auction/{id}")
    Observable<Response<String>> updateKnowLedgeHot(@Path("id") String lvsId);

    /**
     * 更新回放相关热度
     */
    @FormUrlEncoded
    @POST("api/lvs/lvsvideo/update")
    Observable<Response<String>> updateReplayHot(@Field("lvsVideoId") String lvsId);

    /**
     * 拍卖列表
     */
    @GET("api/lvs/auctionList")
    Observable<Response<KnowledgeVideo>> auctionList(@Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("word") String word);

    /**
     * 查看主播添加拍品接口
     */
    @GET("api/v2/auction-goods/shop/search")
    Observable<Response<AddAuctionsData>> getAuctionGoodsList(@Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("words") String words);
}
