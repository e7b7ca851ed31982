/*
 * Loads and acts on the detail of a single auctioned item or a special auction: fetches detail
 * data and recommendations, registers start reminders, toggles attention and places bids. Each
 * method sends one asynchronous request through the shared HttpController service and reports
 * through the view. Success callbacks pass the response data on without checking the body code, so
 * only failed requests take the error path.
 */
package com.vellelio.juyiting.mvp.auctiondetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AuctionDetailAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

import java.util.List;

public class AuctionDetailPresenter extends BasePresenter<AuctionDetailView> {

    private AuctionDetailAPI Api;

    public AuctionDetailPresenter(AuctionDetailView view) {
        super(view);
        // One Retrofit detail API per presenter, built against the configured host and shared by
        // every request.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionDetailAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //获取单品详情
    public void requestAuctionGoodsDetail(String auctionId) {
        // The data field is forwarded as is, so the view must cope with a null bean.
        HttpController.getInstance().getService().setRequsetApi(Api.requestAuctionGoodsDetail(auctionId)).call(new HttpResponseBodyCall<ResponseData<SingleAuctionDetailBean>>() {
            @Override
            public void onSuccessBody(ResponseData<SingleAuctionDetailBean> data) {
                getView().requestGoodsDataSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    //获取专场详情
    public void requestSpecialDetail(String auctionId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestSpecialDetail(auctionId)).call(new HttpResponseBodyCall<ResponseData<SpecialDetailBean>>() {
            @Override
            public void onSuccessBody(ResponseData<SpecialDetailBean> data) {
                getView().requestSpecialDataSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    /**
     * 拍品开拍提醒
     *
     * @param auctionId
     */
    public void singleRemind(String auctionId) {
        // Delegates with the fixed type "goods", selecting the single-item reminder on the server.
        auctionRemind(auctionId, "goods");
    }

    /**
     * 专场开拍提醒
     *
     * @param auctionId
     */
    public void specialRemind(String auctionId) {
        // Delegates with the fixed type "special", selecting the special-auction reminder.
        auctionRemind(auctionId, "special");
    }

    /**
     * The type string is sent to the server unchanged; the two wrappers above are the ones that
     * supply it within this class. Any response body counts as success.
     */
    public void auctionRemind(String auctionId, String type) {
        HttpController.getInstance().getService().setRequsetApi(Api.auctionRemind(auctionId, type)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                getView().remindSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    public void toAttention(String auctionId, String type) {

        HttpController.getInstance().getService().setRequsetApi(Api.toAttention(auctionId, type)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {

            }

            @Override
            public void onFailed(HttpException e) {

            }
        });

    }

    public void cancelAttention(String auctionId) {
        // The whole response wrapper, not just its data, is handed to the view, so the view reads
        // code and message itself.
        HttpController.getInstance().getService().setRequsetApi(Api.toCancelAttention(auctionId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                getView().cancelAttentionSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    public void requestBid(String auctionId, final int price) {

        // The price is an int in whatever unit the bid endpoint expects; no check is made here
        // before sending.
        HttpController.getInstance().getService().setRequsetApi(Api.requestBid(auctionId, price)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // The toast is shown before bidSuccess so it appears even if the view then leaves
                // the screen. The response body is not inspected.
                ToastUtils.showShort("出价成功");
                getView().bidSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    /**
     * 获取推荐列表，在单品页面
     *
     * @param goodsId
     */
    public void recommendAuction(String goodsId) {
        // The result fills the recommendation list on the single-item page with goods entries of
        // the special-detail type.
        HttpController.getInstance().getService().setRequsetApi(Api.recommendAuction(goodsId)).call(new HttpResponseBodyCall<ResponseData<List<SpecialDetailBean.GoodsBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<SpecialDetailBean.GoodsBean>> data) {
                getView().requestGoodsList(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 未发布专场详情
     *
     * @param auctionId
     */
    public void requestUnPublishSpecialDetail(String auctionId) {
        // Uses the edit endpoint but reports through requestSpecialDataSuccess, so the view
        // renders an unpublished special auction the same way as a published one.
        HttpController.getInstance().getService().setRequsetApi(Api.requestSpecialEdit(auctionId)).call(new HttpResponseBodyCall<ResponseData<SpecialDetailBean>>() {
            @Override
            public void onSuccessBody(ResponseData<SpecialDetailBean> data) {
                getView().requestSpecialDataSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

}
