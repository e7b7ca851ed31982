/*
 * Declares the Retrofit endpoints behind auction listing. It covers auction categories, auction
 * and goods drafts, personal and special-session auction publishing and editing, margin and
 * category-margin payment, appraisal requests, bidding, sold confirmation and server time. Every
 * method returns a cold RxJava Observable of retrofit2.Response, so nothing is sent until
 * subscription. The caller then reads the HTTP status alongside the parsed body. That body is a
 * ResponseData envelope, a bare bean or a raw String, depending on the endpoint. The interface
 * keeps no state and imposes no call order.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.AuctionDraftBean;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.AuctionPostBean;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.CategoryMarginBean;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.DraftListBean;
import com.vellelio.juyiting.bean.GoodsDraftListBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ModifyAuction;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;
import com.vellelio.juyiting.bean.SpecialAuctionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The four uploadPersonalAuction overloads are told apart only by their parameter lists, so
 * choosing one also chooses the endpoint. The 13-argument one ending in assurances, videoKey posts
 * to api/v2/auction-goods/personal, while the other three post to api/auctionGoodsNew/personal. In
 * form-encoded calls each String[] such as photoKeys, assurances or goods becomes one repeated key
 * per element. Several calls send description under the key description2. marginMoney is an int
 * except in modifyUnPublishSpecial and modifyPublishedSpecial, where it is a String. The deletes
 * return a raw String, so success there is read from the Response status.
 */
public interface UpLoadAuctionAPI {

    // 获取分类信息
    @GET("api/categories/auction")
    Observable<Response<ResponseData<List<KampoCategory>>>> getAuctionCategoryData();

    // 上传拍品到草稿箱
    @POST("api/v2/auction-goods/personal/draft")
    Observable<Response<ResponseData<String>>> uploadDraftBox(@Body AuctionDraftBean auctionDraftBean);

    // 获取草稿箱列表
    @GET("api/v2/auction-goods/personal/draft/list")
    Observable<Response<DraftListBean>> requestDraftList(@Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    // 获取商品草稿箱列表
    @GET("api/v2/goodsDraft")
    Observable<Response<GoodsDraftListBean>> requestGoodsDraftList(@Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    // 获取草稿箱单个拍品数据
    @GET("api/auction-goods/special/draftGoods/msg")
    Observable<Response<ResponseData<SpecialAuctionBean.AuctionGoodsBean>>> getSingleAuctionData(@Query("id") String id);

    // 获取已发布的单个拍品数据
    @GET("api/v2/auction-goods/{auctionGoods}/goods/msg")
    Observable<Response<ResponseData<AuctionGoodsBean>>> getPublishedSingleAuctionData(@Path("auctionGoods") String auctionGoods);

    // 修改已发布的单个拍品
    @PUT("api/auction-goods/{id}")
    Observable<Response<ResponseData<String>>> modifyPublishedSingleAuction(@Path("id") String id,
                                                                            @Body ModifyAuction modifyAuction);

    // 删除单个草稿箱拍品数据
    @DELETE("api/v2/auction-goods/personal/draft/{draftId}")
    Observable<Response<String>> deleteSingleDraft(@Path("draftId") String draftId);

    // 删除所有的草稿箱拍品数据
    @DELETE("api/v2/auction-goods/personal/draft/all")
    Observable<Response<String>> deleteAllDraft();

    // 删除所有的商品草稿
    @DELETE("api/v2/goodsDraft/all")
    Observable<Response<String>> deleteAllGoodsDraft();

    // 获取艺术品数据
    @GET("api/artistGoods/{id}")
    Observable<Response<ResponseData<ProductionDetail>>> getArtProductionData(@Path("id") String artProId);

    // 申请鉴定
    @POST("api/v2/order/appraisal")
    Observable<Response<MarginMoneyBean>> applyKampo(@Body payParmBean payParmBean);

    // 获取鉴定类型
    @GET("api/categories/all")
    Observable<Response<ResponseData<List<KampoCategory>>>> getAllCategoryData();

    // 支付分类保证金
    @FormUrlEncoded
    @POST("api/v2/categoryMargin/pay")
    Observable<Response<CategoryMarginBean>> payCategoryMargin(@Field("categoryMargin") String categoryMargin,
                                                               @Field("channel") String channel,
                                                               @Field("category") String category);

    // 上传拍品
    @FormUrlEncoded
    @POST("api/auctionGoodsNew/personal")
    Observable<Response<ResponseData<String>>> uploadAuction(@Field("title") String title,
                                                             @Field("marginMoney") int marginMoney,
                                                             @Field("floorPrice") int floorPrice,
                                                             @Field("raisePriceRange") int raisePriceRange,
                                                             @Field("postage") double postage,
                                                             @Field("auctionEndAt") String auctionEndAt,
                                                             @Field("photoKeys") String[] photoKeys,
                                                             @Field("isSpeed") boolean isSpeed);

    // 上拍之前需上传保证金
    @POST("api/v2/auction-goods/personal")
    Observable<Response<PublishWithMarginMoneyBean>> publishAuctionWithMarginMoney(@Body AuctionPostBean auctionPostBean);

    // 请求保证金金额信息
    @GET("api/auction-goods/platform/amount")
    Observable<Response<AmountBean>> requestMarginMoney();

    // 支付保证金
    @POST("api/v2/order/pay/marginMoney")
    Observable<Response<ResponseData<MarginMoneyBean>>> payAuctionMarginMoney(@Body payParmBean payParmBean);

    // 获取拍品分类
    @GET("api/categories/auctionNew")
    Observable<Response<AuctionClass>> getAuctionClassData();

    // 获取秒拍时间段列表
    @GET("api/v2/auction-goods/timeList")
    Observable<Response<ResponseData<ClipTimeListBean>>> requestClipTimeList();

    // 获取鉴定费用
    @GET("api/appraisal/p/amount")
    Observable<Response<String>> getCharge();

    // 获取服务器时间
    @GET("api/p/nowTime")
    Observable<Response<ResponseData<String>>> getServeTime();

    // 出价
    @FormUrlEncoded
    @POST("api/v2/auction-goods/{auctionGoods}/bid")
    Observable<Response<ResponseData<String>>> requestBid(@Path("auctionGoods") String auctionGoods,
                                                          @Field("bid") int bid);

    // 申请拍卖专场
    @FormUrlEncoded
    @POST("api/auction-goods/special")
    Observable<Response<ResponseData<String>>> uploadSpecialAuction(@Field("title") String title,
                                                                    @Field("description") String description,
                                                                    @Field("marginMoney") int marginMoney,
                                                                    @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                    @Field("auctionStartAt") String auctionStartAt,
                                                                    @Field("auctionEndAt") String auctionEndAt,
                                                                    @Field("coverKey") String coverKey);

    // 保存专场数据
    @FormUrlEncoded
    @POST("api/auction-goods/special/editGoods")
    Observable<Response<ResponseData<String>>> saveSpecialAuctionData(@Field("id") String id,
                                                                      @Field("delIdStr") String delIdStr,
                                                                      @Field("alterIdStr") String alterIdStr);

    // 获取专场编辑数据
    @GET("api/auction-goods/special/edit")
    Observable<Response<ResponseData<SpecialAuctionBean>>> requestSpecialEdit(@Query("id") String id);

    // update 修改拍卖专场信息——单条
    @FormUrlEncoded
    @POST("api/auction-goods/special/alterGoods")
    Observable<Response<ResponseData<String>>> modifyAuctionData(@Field("id") String id,
                                                                 @Field("auctionGoodsSpecial") String auctionGoodsSpecial,
                                                                 @Field("title") String title,
                                                                 @Field("description2") String description,
                                                                 @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                 @Field("floorPrice") int floorPrice,
                                                                 @Field("raisePriceRange") int raisePriceRange,
                                                                 @Field("postage") double postage,
                                                                 @Field("photoKeys") String[] photoKeys,
                                                                 @Field("assurances") String[] assurances,
                                                                 @Field("videoKey") String videoKey);

    // update 发布草稿箱拍卖数据
    @FormUrlEncoded
    @POST("api/auction-goods/specialRelease")
    Observable<Response<ResponseData<String>>> publishSpecialAuction(@Field("id") String id,
                                                                     @Field("title") String title,
                                                                     @Field("description") String description,
                                                                     @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                     @Field("marginMoney") int marginMoney,
                                                                     @Field("auctionStartAt") String auctionStartAt,
                                                                     @Field("auctionEndAt") String auctionEndAt,
                                                                     @Field("isTop") boolean isTop,
                                                                     @Field("coverKey") String coverKey,
                                                                     @Field("goods") String[] goods);

    // update 修改已发布拍卖信息
    @FormUrlEncoded
    @PUT("api/auction-goods/special/modify")
    Observable<Response<ResponseData<String>>> modifyPublishedSpecialAuction(@Field("id") String id,
                                                                             @Field("title") String title,
                                                                             @Field("description") String description,
                                                                             @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                             @Field("marginMoney") int marginMoney,
                                                                             @Field("auctionStartAt") String auctionStartAt,
                                                                             @Field("auctionEndAt") String auctionEndAt,
                                                                             @Field("isTop") boolean isTop,
                                                                             @Field("coverKey") String coverKey,
                                                                             @Field("goods") String[] goods);

    // update 编辑已发布拍品数据
    @FormUrlEncoded
    @POST("api/auction-goods/special/release/editGoods")
    Observable<Response<ResponseData<String>>> savePublishedSpecialAuctionData(@Field("id") String id,
                                                                               @Field("alterIdStr") String alterIdStr);

    // get 获取已发布拍品的基本信息
    @GET("api/auction-goods/special/releaseGoods")
    Observable<Response<ResponseData<SpecialAuctionBean>>> requestPublishedSpecialData(@Query("id") String id);

    // delete 删除拍卖专场拍品信息
    @FormUrlEncoded
    @POST("api/auction-goods/special/delGood")
    Observable<Response<ResponseData<String>>> delSpecialAuction(@Field("id") String id);

    // 修改未发布的专场信息
    @FormUrlEncoded
    @PUT("api/auction-goods/special/msg")
    Observable<Response<ResponseData<String>>> modifyUnPublishSpecial(@Field("id") String id,
                                                                       @Field("title") String title,
                                                                       @Field("description") String description,
                                                                       @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                       @Field("marginMoney") String marginMoney,
                                                                       @Field("auctionStartAt") String auctionStartAt,
                                                                       @Field("auctionEndAt") String auctionEndAt,
                                                                       @Field("coverKey") String coverKey);

    // 修改已发布的专场信息
    @FormUrlEncoded
    @PUT("api/auction-goods/special/msg/modify")
    Observable<Response<ResponseData<String>>> modifyPublishedSpecial(@Field("id") String id,
                                                                      @Field("title") String title,
                                                                      @Field("description") String description,
                                                                      @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                      @Field("marginMoney") String marginMoney,
                                                                      @Field("auctionStartAt") String auctionStartAt,
                                                                      @Field("auctionEndAt") String auctionEndAt,
                                                                      @Field("coverKey") String coverKey);

    // 确认成交
    @POST("api/auction-goods/{id}/sold")
    Observable<Response<ResponseData<String>>> doPersonalSold(@Path("id") String id);

    // 个人上拍
    @FormUrlEncoded
    @POST("api/auctionGoodsNew/personal")
    Observable<Response<ResponseData<String>>> uploadPersonalAuction(@Field("title") String title,
                                                                     @Field("marginMoney") int marginMoney,
                                                                     @Field("floorPrice") int floorPrice,
                                                                     @Field("raisePriceRange") int raisePriceRange,
                                                                     @Field("postage") double postage,
                                                                     @Field("auctionEndAt") String auctionEndAt,
                                                                     @Field("photoKeys") String[] photoKeys,
                                                                     @Field("isSpeed") boolean isSpeed);

    // 个人上拍
    @FormUrlEncoded
    @POST("api/auctionGoodsNew/personal")
    Observable<Response<ResponseData<String>>> uploadPersonalAuction(@Field("title") String title,
                                                                     @Field("description") String description,
                                                                     @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                     @Field("marginMoney") int marginMoney,
                                                                     @Field("floorPrice") int floorPrice,
                                                                     @Field("raisePriceRange") int raisePriceRange,
                                                                     @Field("postage") double postage,
                                                                     @Field("auctionStartAt") String auctionStartAt,
                                                                     @Field("auctionEndAt") String auctionEndAt,
                                                                     @Field("isTop") boolean isTop,
                                                                     @Field("photoKeys") String[] photoKeys,
                                                                     // 艺术品id
                                                                     @Field("artistGoodsId") String artistGoodsId,
                                                                     @Field("assurances") String[] assurances);

    // 个人上拍
    @FormUrlEncoded
    @POST("api/v2/auction-goods/personal")
    Observable<Response<ResponseData<String>>> uploadPersonalAuction(@Field("title") String title,
                                                                     @Field("description2") String description,
                                                                     @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                     @Field("marginMoney") int marginMoney,
                                                                     @Field("floorPrice") int floorPrice,
                                                                     @Field("raisePriceRange") int raisePriceRange,
                                                                     @Field("postage") double postage,
                                                                     @Field("auctionStartAt") String auctionStartAt,
                                                                     @Field("auctionEndAt") String auctionEndAt,
                                                                     @Field("isTop") boolean isTop,
                                                                     @Field("photoKeys") String[] photoKeys,
                                                                     @Field("assurances") String[] assurances,
                                                                     @Field("videoKey") String videoKey);

    // 个人上拍
    @FormUrlEncoded
    @POST("api/auctionGoodsNew/personal")
    Observable<Response<ResponseData<String>>> uploadPersonalAuction(@Field("title") String title,
                                                                     @Field("description2") String description,
                                                                     @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                     @Field("marginMoney") int marginMoney,
                                                                     @Field("floorPrice") int floorPrice,
                                                                     @Field("raisePriceRange") int raisePriceRange,
                                                                     @Field("postage") double postage,
                                                                     @Field("auctionStartAt") String auctionStartAt,
                                                                     @Field("auctionEndAt") String auctionEndAt,
                                                                     @Field("isTop") boolean isTop,
                                                                     @Field("photoKeys") String[] photoKeys,
                                                                     @Field("assurances") String[] assurances,
                                                                     @Field("videoKey") String videoKey,
                                                                     @Field("isDark") String isDark,
                                                                     @Field("referPrice") int referPrice);

    // 删除单个商品草稿
    @DELETE("api/v2/goodsDraft/{id}")
    Observable<Response<String>> deleteGoodsSingleDraft(@Path("id") String id);

    /**
     * 向专场添加拍品
     */
    @FormUrlEncoded
    @POST("api/auction-goods/specialGoods")
    Observable<Response<ResponseData<String>>> addSpecialAuction(@Field("id") String id,
                                                                 @Field("title") String title,
                                                                 @Field("description2") String description,
                                                                 @Field("auctionGoodsCategory") String auctionGoodsCategory,
                                                                 @Field("floorPrice") int floorPrice,
                                                                 @Field("raisePriceRange") int raisePriceRange,
                                                                 @Field("postage") double postage,
                                                                 @Field("photoKeys") String[] photoKeys,
                                                                 @Field("assurances") String[] assurances,
                                                                 @Field("videoKey") String videoKey);
}
