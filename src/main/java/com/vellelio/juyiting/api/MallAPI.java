/*
 * Retrofit service for the mall screens. It fetches recommended auction goods, pre-sale home data,
 * search suggestions, recommended shops, root categories, sorted and filtered goods lists, goods
 * recommendations, big-image category data, group goods, the newcomer invite and the home icon
 * configuration. Each method returns an Observable that emits one raw Retrofit Response per
 * subscription. The caller checks the status before reading the body, which some endpoints wrap in
 * ResponseData and others return as a bare bean.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BigPureBean;
import com.vellelio.juyiting.bean.GroupGoodsBean;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * getRecommendData repeats HomeAPI's query-based call to api/v2/auction-goods/list with the same
 * parameters and type. In requestGoodsListData, the sort and filter codes travel as strings, which
 * keeps a positional filter intact: "01" reaches the server as filter=01, whereas an int would
 * become 1 and lose the first digit. A null categoryId, sort or filter is left out of the query.
 * requestInviteResult is a PUT with no parameters that parses its reply as a String.
 */
public interface MallAPI {
    //推荐
    @GET("api/v2/auction-goods/list")
    Observable<Response<RecommendBean>> getRecommendData(@Query("pageSize")int pageSize,
                                                         @Query("pageIndex")int pageIndex,
                                                         @Query("categoryId")  String categoryId);

    /**
     * Mall 主界面数据
     *
     * @return
     */
    @GET("api/home/preSell")
    Observable<Response<ResponseData<MallPreSellBean>>> requestPreSellData();


    /**
     * 商城 搜索框 热搜词、热搜店铺、热搜商品数据
     *
     * @return
     */
    @GET("api/home/shop/search")
    Observable<Response<ResponseData<MallSearchBean>>> requestMallSearchData(@Query("words") String words);


    /**
     * 入驻没有的数据
     *
     * @return
     */
    @GET("api/home/shopRecom")
    Observable<Response<HomeStore>> requestHomeStore();

    /**
     * 个人信息
     *
     * @return
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserData>>> requestMineData();


    /**
     * 获取十大界面
     */
    @GET("api/v2/categories/allRootCategory")
    Observable<Response<ResponseData<List<SortItemBean.DataBean>>>> requestSortData();

    /*** 获取商品列表
     * @param pageIndex  页码
     * @param pageSize  每页条数
     * @param categoryId  分类iD
     * @param sort 排序规则 0综合 1最新 2推荐 3人气 4价格降序 5价格升序
     * @param filter 筛选规则 第一位：是否倒计时 0否 1是 第二位：是否有七天包退服务　０否　１是
     * @return  商品列表
     */
    @GET("api/v2/goods")
    Observable<Response<ResponseData<List<OnePriceGoodsBean.HomeGoodsSearchBean>>>> requestGoodsListData(@Query("pageIndex") int pageIndex,
                                                                                                                   @Query("pageSize") int pageSize,
                                                                                                                   @Query("categoryId") String categoryId,
                                                                                                                   @Query("sort") String sort,
                                                                                                                   @Query("filter") String filter);

    /**
     * 商品推荐
     *
     * @return
     */

    @GET("api/goods/p/recom")
    Observable<Response<ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>>>> requestGoodsRecommendData();



    /**
     * 一口价大图分类数据
     */
    @GET("api/categories/bigPure")
    Observable<Response<ResponseData<List<BigPureBean>>>> requestBigPureData(@Query("categoryId") String categoryId);

    /**
     * 商品列表
     */
    @GET("api/groupGoods/list")
    Observable<Response<ResponseData<List<GroupGoodsBean>>>> requestGroupGoodsData(@Query("pageIndex") int pageIndex,
                                                                                     @Query("pageSize") int pageSize,
                                                                                     @Query("category") String category);

    /**
     * 邀请新人  获取二维码
     */
    @PUT("api/my/newComer/invite")
   Observable<Response<String>> requestInviteResult();



    /**
     * 获取首页图标配置数据
     */
    @GET("api/v2/home/iconConfig")
    Observable<Response<HomeConfigBean>> requestHomeConfigData();

}
