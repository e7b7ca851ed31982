/*
 * Requests two kinds of pinned-item lists for a StickTopView: a full list and a paged list, each
 * for either community posts or auctions. Post requests go through a CommunityAPI client and
 * auction requests through an AuctionAPI client, both built for the same host. The post and
 * auction variants report to the same view callbacks, so the view cannot tell which source
 * answered. For the paged lists, page 1 goes to getPostMySuccess and any other page goes to
 * loadPostMySuccess.
 */
package com.vellelio.juyiting.mvp.stickTop;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.PostTopModel;

import java.util.List;

public class StickTopPresenter extends BasePresenter<StickTopView> {

    /**
     * auctionAPI is set in the constructor, while api comes from its field initializer; both are
     * ready before any request method can run.
     */
    private final AuctionAPI auctionAPI;
    private final CommunityAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

    public StickTopPresenter(StickTopView view) {
        super(view);
        auctionAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    /**
     * Passes only the list inside ResponseData to getPostListSuccess, and only the exception
     * message to getPostListFailed.
     */
    public void getTopListData(String type) {
        HttpController.getInstance().getService().setRequsetApi(api.postTopList(type)).call(new HttpResponseBodyCall<ResponseData<List<PostTopModel>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PostTopModel>> data) {
                getView().getPostListSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getPostListFailed(e.getMessage());
            }
        });
    }

    /**
     * The page size is passed to the server unchanged, and the page index decides the callback.
     * Page 1 goes to getPostMySuccess, and any other value, including 0, goes to
     * loadPostMySuccess.
     */
    public void getTopMyData(int pageIndex, int pageSize, String type) {
        HttpController.getInstance().getService().setRequsetApi(api.postMyTop(pageIndex, pageSize, type)).call(new HttpResponseBodyCall<ResponseData<List<PostTopModel>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PostTopModel>> data) {
                if (pageIndex == 1) {
                    getView().getPostMySuccess(data.getData());
                } else {
                    getView().loadPostMySuccess(data.getData());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getPostMyFailed(e.getMessage());
            }
        });
    }


    /**
     * Same flow as getTopListData against the auction endpoint, with the same success and failure
     * callbacks.
     */
    public void getAuctionTopListData(String type) {
        HttpController.getInstance().getService().setRequsetApi(auctionAPI.auctionTopList(type)).call(new HttpResponseBodyCall<ResponseData<List<PostTopModel>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PostTopModel>> data) {
                getView().getPostListSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getPostListFailed(e.getMessage());
            }
        });
    }

    /**
     * Unlike getTopMyData, the page size is fixed at 10 here; pages are routed to the view the
     * same way.
     */
    public void getAuctionTopMyData(int pageIndex, String type) {
        HttpController.getInstance().getService().setRequsetApi(auctionAPI.auctionMyTop(pageIndex,10,type)).call(new HttpResponseBodyCall<ResponseData<List<PostTopModel>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PostTopModel>> data) {
                if (pageIndex == 1) {
                    getView().getPostMySuccess(data.getData());
                } else {
                    getView().loadPostMySuccess(data.getData());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getPostMyFailed(e.getMessage());
            }
        });
    }

}
