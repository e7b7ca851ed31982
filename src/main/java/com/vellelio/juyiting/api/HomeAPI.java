/*
 * Retrofit service for home-screen and account data: recommended auction goods and their
 * categories, the signed-in user's profile and real-name status, merchant-application checks and
 * submission, gift prompts, the followed feed and the unread-news count. Every call returns an
 * Observable of the raw Retrofit Response. An HTTP error therefore arrives as a response whose
 * status the caller must check, while a network failure surfaces through onError. Some bodies come
 * inside ResponseData and others as bare beans, so each caller unwraps according to the declared
 * type.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AttentionData;
import com.vellelio.juyiting.bean.CheckGiftData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.GiftData;
import com.vellelio.juyiting.bean.HomeCanApplyMerch;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.RealnameResponseData;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.ShopStatusBean;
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
 * requestMineData and applyMyInfo issue the identical GET api/v2/my and parse the same type; only
 * the method names differ. newsCount's path starts with a slash, so Retrofit resolves it from the
 * host root instead of appending it to any path the base URL carries.
 */
public interface HomeAPI {

    /**
     * Overloaded with the query-based version below: this one puts the paging values into the path
     * in pageSize-then-pageIndex order, so (20, 1) requests api/data/福利/20/1, with the non-ASCII
     * segment percent-encoded when the URL is built.
     */
    @GET("api/data/福利/{pageSize}/{pageIndex}")
    Observable<Response<RecommendBean>> getRecommendData(@Path("pageSize") int pageSize, @Path("pageIndex") int pageIndex);
    //推荐
    @GET("api/v2/auction-goods/list")
    Observable<Response<RecommendBean>> getRecommendData(@Query("pageSize")int pageSize,
                                                         @Query("pageIndex")int pageIndex,
                                                         @Query("categoryId")  String categoryId);

    /**
     * @return ==>  获取分类数据
     */
    @GET("api/categories/auctionRecommed")
    Observable<Response<ResponseData<List<ChildrenClass>>>> getRecommendClass();


    /**
     * 我的
     * @return 个人信息
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();

    /**
     * 获取当前real状态
     * @return
     */
    @GET("api/my/realname/status")
    Observable<Response<RealnameResponseData>> requestData();


    /**
     * 登出
     */
    @GET("api/auth/signout")
    Observable<Response<String>> requestLogout();


    /**
     * 申请入驻
     * @return返回弹框信息
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> applyMyInfo();
    /**
     * 验证艺术家职位
     * @return
     */
    @GET("api/artist/check")
    Observable<Response<ResponseData<String>>> applyArtistStatus();
    /**
     * 申请入驻
     * @param type 入驻类型  1：门店 2：艺术家 3：画廊 4：专业买手  5：店+艺（门店、艺术家）
     * @return
     */
    @FormUrlEncoded
    @POST("api/my/apply/status")
    Observable<Response<ShopStatusBean>> applyShopStatus(@Field("type")String type);

    /**
     *新手指南弹框
     * @return
     */
    @GET("api/v2/coupons/getCouponsGift")
    Observable<Response<GiftData>> getNewGiftDetail(@Query("couponsGiftId") String couponsGiftId);

    /**
     * 首页关注数据
     * auth
     */

    @GET("api/v2/home/attention")
    Observable<Response<AttentionData>>getAttentionData(@Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex);

    /**
     * 是否可申请入驻商家
     */
    @GET("api/my/apply/shop/can") Observable<Response<HomeCanApplyMerch>> getjianData();
    /**
     * 新手指南
     * @return
     */
    @GET("api/v2/coupons/getMyGift") Observable<Response<ResponseData<CheckGiftData>>> checkGiftData();

    /**
     * 上方的消息查看
     * auth
     */
    @GET("/api/posts/newsCount")
    Observable<Response<MessageNewModel>>newsCount();

}
