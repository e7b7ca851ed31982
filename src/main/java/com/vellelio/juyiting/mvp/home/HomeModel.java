package com.vellelio.juyiting.mvp.home;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.HomeAuction;
import com.vellelio.juyiting.bean.HomeLike;
import com.vellelio.juyiting.bean.MessageNewModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Loads the home rows ("guess you like" goods, recommended auctions) and the unread message count;
 * answers go back to the presenter, failures to its cache fallbacks.
 */
public class HomeModel implements HomeContract.IHomeModel {
    private final HomePresenter presenter;

    /** The home rows' own endpoints. */
    interface API {
        @GET("api/home/like")
        Observable<Response<HomeLike>> requestHomeLike();

        @GET("api/home/auction")
        Observable<Response<ResponseData<List<HomeAuction.HomeAuctionBean>>>> requestHomeAuction();
    }

    public HomeModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    private API api() {
        return RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestHomeLike() {
        HttpController.getInstance().getService().setRequsetApi(api().requestHomeLike())
                .call(new HttpResponseBodyCall<HomeLike>() {
                    @Override
                    public void onSuccessBody(HomeLike body) {
                        presenter.setHomeLike(body == null ? null : body.getmData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        presenter.onRequestHomeLikeFailed();
                    }
                });
    }

    @Override
    public void requestHomeAuction() {
        HttpController.getInstance().getService().setRequsetApi(api().requestHomeAuction())
                .call(new HttpResponseBodyCall<ResponseData<List<HomeAuction.HomeAuctionBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<HomeAuction.HomeAuctionBean>> body) {
                        presenter.setHomeAuction(body == null ? null : body.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        presenter.onRequestHomeAuctionFailed();
                    }
                });
    }

    /** The count of new community messages, from api/posts/newsCount. */
    @Override
    public void getUnReadCount() {
        HomeAPI homeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(homeAPI.newsCount())
                .call(new HttpResponseBodyCall<MessageNewModel>() {
                    @Override
                    public void onSuccessBody(MessageNewModel body) {
                        presenter.setMessageCount(body == null ? 0 : body.getCount());
                    }
                });
    }
}
