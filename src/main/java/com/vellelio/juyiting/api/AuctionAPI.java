/*
 * Retrofit requests for auctions: the ranked auction feed and its big categories, seller lists of
 * special-session and personal items, delete, sold, take-down and edit checks on those items,
 * participation records, buyer management and the top lists, each an Observable of the full HTTP
 * Response. Paged lists take int pageIndex and pageSize plus a status, type or id filter string.
 * Special-session changes send the id as a form field (its edit check sends it as a query), while
 * personal-item and delete actions put it in the URL path, so the two families are not
 * interchangeable. Return types differ, from ResponseData to bare String or Object.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AuctionBean;
import com.vellelio.juyiting.bean.BigPureBean;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.bean.NewCommerJoinBean;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.PostTopModel;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.SpecialListBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Function : 拍卖
 */
public interface AuctionAPI {

    /**
     * 请求拍卖数据
     *
     * @return
     */
    @GET("api/auctionGoodsTop")
    Observable<Response<AuctionBean>> requestAuctionData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("auctionStatus") String auctionStatus,
            @Query("time") String time,
            @Query("categoryId") String categoryId,
            @Query("type") String type,
            @Query("helpTime") String helpTime
    );

    /**
     * 请求拍卖大分类
     *
     * @return
     */
    @GET("api/categories/bigAuction")
    Observable<Response<ResponseData<List<BigPureBean>>>> requestBigAuctionData();


    /**
     * 拍卖专场列表
     *
     * @param pageIndex
     * @param pageSize
     * @param auctionStatus
     * @return
     */
    @GET("api/my/auction-goods/shop/special")
    Observable<Response<ResponseData<List<SpecialManagerBean>>>> specialAuctionList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("auctionStatus") String auctionStatus
    );

    /**
     * 个人拍品列表
     */
    @GET("api/v2/auction-goods/personal/list")
    Observable<Response<ResponseData<List<SpecialDetailBean.GoodsBean>>>> requestPersonalList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("id") String id
    );

    /**
     * 专场列表
     */
    @GET("api/auction-goods/special/list")
    Observable<Response<SpecialListBean>> requestSpecialList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("id") String id
    );

    /**
     * 个人拍品列表
     */
    @GET("api/v2/my/auction-goods/shop/personal")
    Observable<Response<ResponseData<List<PersonalManagerBean>>>> personalAuctionList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("auctionStatus") String auctionStatus
    );

    /**
     * 删除专场拍品
     */
    @FormUrlEncoded
    @POST("api/auction-goods/special/del")
    Observable<Response<ResponseData<Object>>> delSpecialData(
            @Field("id") String id
    );

    /**
     * 删除一口价物品(不写返回类型,出错)
     */
    @DELETE("api/v2/my/goods/{id}")
    Observable<Response<String>> deleteGood(
            @Path("id") String ids
    );

    /**
     * 删除拍品(不写返回类型,出错)
     */
    @DELETE("api/v2/my/auction-goods/{id}")
    Observable<Response<String>> deleteAction(
            @Path("id") String ids
    );

    /**
     * 删除参拍记录
     */
    @DELETE("api/v2/my/goods/newComer/{id}")
    Observable<Response<String>> doNewcommerItem(
            @Path("id") String ids
    );

    /**
     * 专场拍品售罄
     */
    @FormUrlEncoded
    @POST("api/auction-goods/sold/special")
    Observable<Response<ResponseData<String>>> doSpecialSold(
            @Field("id") String ids
    );

    /**
     * 专场拍品下架
     */
    @FormUrlEncoded
    @POST("api/auction-goods/sold-out/special")
    Observable<Response<ResponseData<Object>>> doSpecialSoldOut(
            @Field("id") String ids
    );

    /**
     * 专场拍品编辑状态发布
     */
    @FormUrlEncoded
    @POST("api/auction-goods/special/submit")
    Observable<Response<ResponseData<String>>> publishSpecialEdit(
            @Field("id") String id
    );

    /**
     * 判断专场拍品是否能编辑
     */
    @GET("api/auction-goods/sold-out/special/status")
    Observable<Response<ResponseData<Boolean>>> canSpecialEditStatus(
            @Query("id") String id
    );

    /**
     * 判断个人拍品是否能编辑
     */
    @GET("api/v2/auction-goods/{auctionGoods}/sold-out/status")
    Observable<Response<ResponseData<Boolean>>> canPersonalEditStatus(
            @Path("auctionGoods") String id
    );

    /**
     * 个人拍品售罄
     */
    @POST("api/auction-goods/{id}/sold")
    Observable<Response<String>> doPersonalSold(
            @Path("id") String ids
    );

    /**
     * 个人拍品下架
     */
    @POST("api/v2/auction-goods/{auctionGoods}/sold-out")
    Observable<Response<ResponseData<String>>> doPersonalSoldOut(
            @Path("auctionGoods") String ids
    );

    /**
     * Pages through participation records filtered by type. Unlike most lists here, the body
     * parses straight into NewCommerJoinBean with no ResponseData wrapper. doNewcommerItem deletes
     * under this same path with an id appended. pageIndex and pageSize are ints and so are always
     * sent, while Retrofit leaves a null type out of the query.
     */
    @GET("api/v2/my/goods/newComer")
    Observable<Response<NewCommerJoinBean>> getJoinRecordList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("type") String type
    );

    /**
     * 参拍记录中客户退货
     */
    @FormUrlEncoded
    @POST("api/order/closed")
    Observable<Response<ResponseData<String>>> modifyOrder(
            @Field("orderId") String orderId
    );

    @FormUrlEncoded
    @POST("api/order/closed")
    Observable<Response<Object>> sellSpecial(
            @Field("orderId") String orderId
    );

    /**
     * 买家拍卖管理-专场/个人
     *
     * @param pageIndex
     * @param pageSize
     * @param type
     * @return
     */
    @GET("api/my/auction-goods/buyManage")
    Observable<Response<ResponseData<List<BuyerAuctionBean>>>> buyerAuctionList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("type") String type
    );

    /**
     * 拍卖榜列表-最高竞拍/最高出价
     *
     * @param timeType
     * @return
     */
    @GET("api/auctionGoodsTop/topList")
    Observable<Response<ResponseData<List<PostTopModel>>>> auctionTopList(
            @Query("timeType") String timeType
    );

    /**
     * 我的拍卖榜
     *
     * @param pageIndex
     * @param pageSize
     * @param timeType
     * @return
     */
    @GET("api/auctionGoodsTop/myTop")
    Observable<Response<ResponseData<List<PostTopModel>>>> auctionMyTop(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("timeType") String timeType
    );

    /**
     * 我的竞拍标记已读
     */
    @POST("api/my/bidRead")
    Observable<Response<Object>> bidRead();
}
