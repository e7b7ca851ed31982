/*
 * Loads an order's reviews ten at a time and keeps the current page number in mCurrentPage.
 * getCommentData restarts at page 1 and reports through the first-load callbacks.
 * getMoreCommentData moves on one page and reports through the load-more callbacks. Without an
 * earlier first load the field starts at 0, so the first load-more asks for page 1.
 */
package com.vellelio.juyiting.mvp.goodsComment;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommentAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.AppraiseModel;

public class GoodsCommentPresenter extends BasePresenter<GoodsCommentView> {
    private final CommentAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommentAPI.class);
    /**
     * Shared by both methods and their callbacks; while a request is in flight it already holds
     * that request's page number.
     */
    private int mCurrentPage;

    public GoodsCommentPresenter(GoodsCommentView view) {
        super(view);
    }

    /**
     * 获取评论
     */
    public void getCommentData(String orderId) {
        // The reset happens before sending and stays even if the request fails, so the next
        // load-more asks for page 2.
        mCurrentPage = 1;
        HttpController.getInstance().getService()
                .setRequsetApi(api.appraiseList( orderId,mCurrentPage,10))
                .call(new HttpResponseBodyCall<AppraiseModel>() {
                    @Override
                    public void onSuccessBody(AppraiseModel s) {
                        getView().getCommentDataSucccess(s.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getCommentDataFaild(e.getMessage());
                    }
                });
    }

    /**
     * 获取更多评论
     */
    public void getMoreCommentData(String orderId) {
        // The page is incremented before sending and rolled back if the request fails. For example,
        // if page 2 fails, the next call asks for page 2 again.
        mCurrentPage++;
        HttpController.getInstance().getService()
                .setRequsetApi(api.appraiseList(orderId,mCurrentPage,10))
                .call(new HttpResponseBodyCall<AppraiseModel>() {

                    @Override
                    public void onSuccessBody(AppraiseModel model) {
                        getView().getMoreCommentDataSucccess(model.getData());
                    }


                    @Override
                    public void onFailed(HttpException e) {
                        mCurrentPage--;
                        getView().getMoreCommentDataFaild(e.getMessage());
                    }
                });
    }

}
