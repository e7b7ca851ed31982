/*
 * Loads the user's post and auction lists page by page for a SelectTopView. Both methods send a
 * CommunityAPI request through HttpController. On success they replace the view's list when
 * pageIndex is 1, or append to it otherwise, then call loadMoreEnd when a page looks like the last
 * one. Failures go only to getPostListFailed with the exception message, with no toast.
 */
package com.vellelio.juyiting.mvp.selectPostTop;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

import java.util.List;

public class SelectTopPresenter extends BasePresenter<SelectTopView> {
    private final CommunityAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

    public SelectTopPresenter(SelectTopView view) {
        super(view);
    }

    //我的帖子
    public void getPostData(int pageIndex, int pageSize, String keyword, String orderFields) {
        HttpController.getInstance().getService().setRequsetApi(api.myPostList(pageIndex,pageSize,keyword,orderFields)).call(new HttpResponseBodyCall<ResponseData<List<PostSelectBean>>>() {

            @Override
            public void onSuccessBody(ResponseData<List<PostSelectBean>> listResponseData) {
                // Page 1 replaces the list and any other page appends to it; the data reaches the
                // view even when null, before the null check below.
                if (pageIndex == 1) {
                    getView().getPostListSuccess(listResponseData.getData());
                } else {
                    getView().addPostListSuccess(listResponseData.getData());
                }
                //当查询列表数量少于10，说明以及最后一页了
                if (listResponseData.getData() == null || listResponseData.getData().size() < 10) {
                    // The end test compares with a fixed 10, not pageSize: with pageSize 20, a
                    // page of 15 items still calls loadMoreEnd.
                    getView().loadMoreEnd();
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                getView().getPostListFailed(httpException.getMessage());
            }
        });
    }
    //我的拍卖
    public void getAuctionData(int pageIndex) {
        // Always asks for 10 items per page, matching the fixed 10 in the end test below, so a
        // full page of 10 leaves loadMoreEnd uncalled.
        HttpController.getInstance().getService().setRequsetApi(api.myAuctionList(pageIndex, 10)).call(new HttpResponseBodyCall<ResponseData<List<PostSelectBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PostSelectBean>> listResponseData) {
                if (pageIndex == 1) {
                    getView().getPostListSuccess(listResponseData.getData());
                } else {
                    getView().addPostListSuccess(listResponseData.getData());
                }
                //当查询列表数量少于10，说明以及最后一页了
                if (listResponseData.getData() == null || listResponseData.getData().size() < 10) {
                    getView().loadMoreEnd();
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                getView().getPostListFailed(httpException.getMessage());
            }
        });
    }
}
