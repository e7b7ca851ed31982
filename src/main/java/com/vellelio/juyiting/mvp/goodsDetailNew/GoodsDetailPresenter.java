/*
 * Runs the network requests behind a goods detail screen. Each public method builds a request from
 * GoodsAPI or MyOrderAPI and passes it to the HTTP service's call. The asynchronous result then
 * goes to a matching GoodsDetailView callback through getView(). The methods share only the API
 * proxy and service made in the constructor, so they can be called in any order. Success checks
 * differ by method: some require a 200 code, collecting checks for data, and others pass any body
 * on.
 */
package com.vellelio.juyiting.mvp.goodsDetailNew;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.HttpService;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.GoodsAPI;
import com.vellelio.juyiting.api.MyOrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollectSuccessModel;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.HomeGoodsSearch;

import java.util.List;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    /**
     * Built once against Contain.HTTPCONFIG.HOST; every request except requestDiscount is created
     * from this proxy.
     */
    private final GoodsAPI mApi;
    /**
     * Cached from HttpController in the constructor and used by getGiftDetailData, getDetailData,
     * getUploadDetailData and collectGoods; the remaining methods fetch the service from
     * HttpController on each call.
     */
    private final HttpService mService;

    public GoodsDetailPresenter(GoodsDetailView view) {
        super(view);
        mApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(GoodsAPI.class);
        mService = HttpController.getInstance().getService();
    }

    /*
     * description: 获取优惠信息
     * param: [orderId, type]
     * return: void
     */
    public void requestDiscount(String orderId, int type){
        // A MyOrderAPI proxy for the same host is built on every call, since the fields hold only
        // the GoodsAPI proxy.
        MyOrderAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestDiscount(orderId, type)).call(new HttpResponseBodyCall<ResponseData<DiscountBean>>() {
            @Override
            public void onSuccessBody(ResponseData<DiscountBean> data) {
                // Only a 200 code reaches the view; any other code and any failure end with no
                // view callback.
                if (data.getCode() == 200)
                    getView().requestDiscountSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }
    /*
     * description: 获取有料详情
     * param: [recordsId]
     * return: void
     */
    public void getGiftDetailData(String recordsId) {
        // Gift records use requestGiftDetail but report through the same requestDataSuccess and
        // requestDataFailed as goods details, so the view cannot tell from the callback which
        // request produced a result.
        mService.setRequsetApi(mApi.requestGiftDetail(recordsId)).call(new HttpResponseBodyCall<ResponseData<GoodsDetailModel>>() {
            @Override
            public void onSuccessBody(ResponseData<GoodsDetailModel> data) {
                if (data.getCode() == 200) {
                    getView().requestDataSuccess(data.getData());
                } else {
                    // A body with a non-200 code is reported with the server's message, in the
                    // same way that a transport failure reports its exception message.
                    getView().requestDataFailed(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }
    /*
     * description: 请求详情数据
     * param: [goodsId, adopt]
     * return: void
     */
    public void getDetailData(String goodsId, boolean adopt) {
        // adopt chooses requestUploadGoodsDetail over requestGoodsDetail, and both receive the
        // literal "true" as their second argument; for example, getDetailData(id, true) sends the
        // same request as getUploadDetailData(id).
        mService.setRequsetApi(adopt ? mApi.requestUploadGoodsDetail(goodsId, "true") : mApi.requestGoodsDetail(goodsId, "true")).call(new HttpResponseBodyCall<ResponseData<GoodsDetailModel>>() {
            @Override
            public void onSuccessBody(ResponseData<GoodsDetailModel> data) {
                if (data.getCode() == 200) {
                    getView().requestDataSuccess(data.getData());
                } else {
                    getView().requestDataFailed(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }

    /**
     * Like getDetailData, only a body with a 200 code goes to requestDataSuccess; other codes go
     * to requestDataFailed.
     */
    public void getUploadDetailData(String goodsId) {
        mService.setRequsetApi(mApi.requestUploadGoodsDetail(goodsId, "true")).call(new HttpResponseBodyCall<ResponseData<GoodsDetailModel>>() {
            @Override
            public void onSuccessBody(ResponseData<GoodsDetailModel> data) {
                if (data.getCode() == 200) {
                    getView().requestDataSuccess(data.getData());
                } else {
                    getView().requestDataFailed(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }
    /*
     * description: 收藏物品
     * param: [goodsID]
     * return: void
     */
    public void collectGoods(String goodsId) {
        mService.setRequsetApi(mApi.collectGoods(goodsId)).call(new HttpResponseBodyCall<ResponseData<CollectSuccessModel>>() {
            @Override
            public void onSuccessBody(ResponseData<CollectSuccessModel> data) {
                // A body without data is reported through collectGoodsFailed.
                if (data.getData() != null) {
                    // Success is judged by the presence of data, not by the code, so a body with
                    // data and a non-200 code still counts as collected and its collection id is
                    // passed on.
                    getView().collectGoodsSuccess(data.getData().getCollectionId());
                } else {
                    getView().collectGoodsFailed(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().collectGoodsFailed(e.getMessage());
            }
        });
    }
    /*
     * description: 取消收藏物品
     * param: [goodsID]
     * return: void
     */
    public void cancelCollectGoods(String goodsId){
        // deleteCollect takes an array of ids, so the single id is wrapped in a one-element array.
        String[] ids = {goodsId};
        HttpController.getInstance().getService().setRequsetApi(mApi.deleteCollect(ids)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // Any body counts as success whatever its code, and only its message is handed to
                // the view.
                getView().getDeleteCollectSuccess(data.getMessage());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getDeleteCollectFailed(e.getMessage());
            }
        });
    }
    /*
     * description: 获取推荐
     * param: [goodsId]
     * return: void
     */
    public void getRecommentData(String goodsId){
        HttpController.getInstance().getService().setRequsetApi(mApi.requestRecommentData(goodsId)).call(new HttpResponseBodyCall<ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<HomeGoodsSearch.HomeGoodsSearchBean>> data) {
                // The list is passed on without a code check, so it is null whenever the body
                // carries no data.
                getView().requestRecommentSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestRecommentFailed(e.getMessage());
            }
        });
    }
}
