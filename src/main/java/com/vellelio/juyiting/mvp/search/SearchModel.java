/*
 * Issues the home search requests for appraisers, auctions, shops and goods through Retrofit and
 * relays the results to the SearchPresenter passed in at construction. Each request method wraps a
 * call from the nested API interface in HttpController. On success it first tells the presenter
 * whether the result list is empty, then passes a non-empty list along. Failures forward the
 * exception message to searchFailed. The integer constants select which request
 * SearchPresenter.requestSearchData sends, and ADVISORY_TYPE is handled outside this class.
 */
package com.vellelio.juyiting.mvp.search;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.RecommendBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchModel extends BaseModel<SearchPresenter> implements SearchContract.ISearchModule {
    /**
     * These codes are also saved as text with each search history entry, so changing a value makes
     * older saved entries map to a different category.
     */
    public static final int APPRAISER_TYPE = 1;
    public static final int SHOP_TYPE = 2;
    public static final int GOODS_TYPE = 3;
    public static final int AUCTION_TYPE = 4;
    public static final int ADVISORY_TYPE = 5;

    /**
     * Built once against the configured host and shared by all four requests.
     */
    private API api;


    public SearchModel(SearchPresenter present) {
        super(present);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestAppraiserSearch(String request) {
        HttpController.getInstance().getService().setRequsetApi(api.requestApprasterSearch(request))
                .call(new HttpResponseBodyCall<ResponseData<List<KampoProfessorBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoProfessorBean>> bean) {
                        // A null or empty list shows the empty state and stops there. Otherwise
                        // the empty view is cleared before the data is set. Unlike the other three
                        // requests, this one does not check whether the bean itself is null.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            getPresent().setNoThingSearchView(true);
                            return;
                        }
                        getPresent().setNoThingSearchView(false);
                        getPresent().setApprasterSearchData(bean.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().searchFailed(e.getMessage());
                    }
                });
    }

    @Override
    public void requestAuctionSearch(String request) {
        // Asks only for page 1 with up to 50 items; nothing in this class requests later pages.
        HttpController.getInstance().getService().setRequsetApi(api.requestAuctionSearch(1, 50, request)).
                call(new HttpResponseBodyCall<RecommendBean>() {
                    @Override
                    public void onSuccessBody(RecommendBean bean) {
                        // A null body returns without any callback, so the view keeps whatever it
                        // showed before.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            getPresent().setNoThingSearchView(true);
                        } else {
                            getPresent().setNoThingSearchView(false);
                            getPresent().setAuctionSearchData(bean.getData());
                        }

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base callback's own failure handling runs before the presenter is
                        // told; the appraiser search does not call it.
                        super.onFailed(e);
                        getPresent().searchFailed(e.getMessage());
                    }
                });
    }

    @Override
    public void requestShopSearch(String request) {
        HttpController.getInstance().getService().setRequsetApi(api.requestShopSearch(request)).
                call(new HttpResponseBodyCall<HomeShopSearch>() {
                    @Override
                    public void onSuccessBody(HomeShopSearch bean) {
                        if (bean == null) {
                            return;
                        }
                        // Same empty-or-data split as the auction search, applied to the shop
                        // bean's getmData list.
                        if (bean.getmData() == null || bean.getmData().size() == 0) {
                            getPresent().setNoThingSearchView(true);
                        } else {
                            getPresent().setNoThingSearchView(false);
                            getPresent().setShopSearchData(bean.getmData());
                        }

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().searchFailed(e.getMessage());
                    }
                });
    }

    @Override
    public void requestGoodsSearch(String request) {
        HttpController.getInstance().getService().setRequsetApi(api.requestGoodsSearch(request)).
                call(new HttpResponseBodyCall<HomeGoodsSearch>() {
                    @Override
                    public void onSuccessBody(HomeGoodsSearch bean) {
                        if (bean == null) {
                            return;
                        }
                        // Same empty-or-data split, applied to the goods bean's list.
                        if (bean.getmData() == null || bean.getmData().size() == 0) {
                            getPresent().setNoThingSearchView(true);
                        } else {
                            getPresent().setNoThingSearchView(false);
                            getPresent().setGoodsSearchData(bean.getmData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().searchFailed(e.getMessage());
                    }
                });
    }

    /**
     * Each endpoint sends the search text as the words query parameter. Shop, goods and auction
     * responses are bare beans, while the appraiser response is wrapped in ResponseData.
     */
    public interface API {
        //请求首页商铺搜索数据
        @GET("api/v2/shop/home/search")
        Observable<Response<HomeShopSearch>> requestShopSearch(@Query("words") String queryId);

        //请求首页商品搜索数据
        @GET("api/v2/goods/home/search")
        Observable<Response<HomeGoodsSearch>> requestGoodsSearch(@Query("words") String request);


        //请求首页请求导购专家搜索
        @GET("api/search/categorys")
        Observable<Response<ResponseData<List<KampoProfessorBean>>>> requestApprasterSearch(@Query("words") String request);


        //请求首页拍卖商品搜索
        @GET("api/v2/auction-goods/s/search")
        Observable<Response<RecommendBean>> requestAuctionSearch(@Query("pageIndex") int nextPage, @Query("pageSize") int pageSize, @Query("words") String request);
    }

}
