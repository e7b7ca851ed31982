/*
 * Loads the mall screen's data (goods lists, recommendations, categories, search results, mall
 * config and user data) and passes it to a MallView. The constructor builds one MallAPI service
 * for Contain.HTTPCONFIG.HOST. Each method sends one request through HttpController's chain and
 * answers in an anonymous HttpResponseBodyCall. Depending on the method, a failure goes either to
 * a view fail callback or to a short toast. getRecommendData drives paging: the first page
 * replaces the view's list and later pages append to it.
 */
package com.vellelio.juyiting.mvp.mall;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MallAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.List;

public class MallPresenter extends BasePresenter<MallView> {
    private MallAPI api;

    public MallPresenter(MallView mallView) {
        super(mallView);
        // Built once here; every request in this class uses this one service.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MallAPI.class);
    }


    public void getPreSell() {
    }


    /**
     * The page size is fixed at 10, and page, category, fastSearch and priceOrder are forwarded
     * unchanged. For example, page 2 asks the server for items 11 to 20, provided it counts pages
     * from 1.
     */
    public void getGoodsList(int page, String category, String fastSearch, String priceOrder) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestGoodsListData(page, 10, category, fastSearch, priceOrder))
                .call(new HttpResponseBodyCall<ResponseData<List<OnePriceGoodsBean.HomeGoodsSearchBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<OnePriceGoodsBean.HomeGoodsSearchBean>> data) {
                        // Unlike requestMineData, this handler does not check the response code;
                        // whatever getData() returns goes to the view.
                        getView().getOnePriceGoodsListSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getGoodsListFail(e.getMessage());
                    }
                });
    }


    /**
     * MallAPI.getRecommendData takes pageSize before index, the reverse of this method's
     * parameters. categoryId is the chosen category, "all" for every one. index is final because
     * the callback reads it.
     */
    public void getRecommendData(final int index, int pageSize, String categoryId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getRecommendData(pageSize, index, categoryId))
                .call(new HttpResponseBodyCall<RecommendBean>() {
                    @Override
                    public void onSuccessBody(RecommendBean bean) {
                        // Index 1 is treated as the first page, so the result replaces the list.
                        // Any other index appends. For example, index 1 calls setRecommendData,
                        // while index 3 calls addRecommendData and then loadMoreEnd if isHasNext()
                        // is false.
                        if (index == 1) {
                            getView().setRecommendData(bean);
                        } else {
                            getView().addRecommendData(bean);
                            // hasNext is checked only on appended pages, so a first page with no
                            // next page never triggers loadMoreEnd.
                            if (!bean.isHasNext()) {
                                getView().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getRecommendDataFail(e.getMessage());
                    }
                });
    }

    /**
     * 获取商品推荐
     *
     */
    public void getGoodsRecommend() {
        // The list inside ResponseData goes to the view without a code check, and a failure shows
        // only a toast.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestGoodsRecommendData())
                .call(new HttpResponseBodyCall<ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>> data) {
                        getView().getGoodsRecommendSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取所有种类
     */
    public void getSort() {
        // Loads the category list. The response code is not checked, and a failure shows only a
        // toast.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestSortData())
                .call(new HttpResponseBodyCall<ResponseData<List<SortItemBean.DataBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<SortItemBean.DataBean>> data) {
                        getView().getSortSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 设置邀请结果
     */
    public void setInviteResult() {
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.requestInviteResult())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * 搜索数据查询
     *
     * @param keyword 搜索关键字
     */
    public void getMallSearch(String keyword) {
        // keyword is passed unchanged to requestMallSearchData; a failure shows only a toast.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestMallSearchData(keyword))
                .call(new HttpResponseBodyCall<ResponseData<MallSearchBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<MallSearchBean> data) {
                        getView().getMallSearchSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取商城配置
     */
    public void getHomeConfig() {
        // The body is a bare HomeConfigBean with no code check; a failure shows a toast.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestHomeConfigData())
                .call(new HttpResponseBodyCall<HomeConfigBean>() {
                    @Override
                    public void onSuccessBody(HomeConfigBean bean) {
                        getView().getHomeConfigSuccess(bean);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 请求个人中心数据
     */
    public void requestMineData() {
        // Uses getService(false) like setInviteResult. Only code 200 counts as success. Any other
        // code sends the server message to requestMineDataFail, the same callback a transport
        // failure uses, so the view handles both alike.
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        if (data.getCode() == 200) {
                            getView().requestMineDataSuccess(data.getData());
                        } else {
                            getView().requestMineDataFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestMineDataFail(e.getMessage());
                    }
                });

    }

}
