/*
 * Drives an appraisal's detail screen through CommentAPI. getDetailData fetches the comments of
 * one appraisal and commentAppraise posts a new comment. Each reports success or failure to the
 * view on its own. Posting a comment does not reload the comment list by itself.
 */
package com.vellelio.juyiting.mvp.appraiseDetail;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommentAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.CommentDetailModel;
import com.vellelio.juyiting.bean.body.CommentBody;

public class AppraiseDetailPresenter extends BasePresenter<AppraiseDetailView> {

    private CommentAPI api;

    public AppraiseDetailPresenter(AppraiseDetailView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommentAPI.class);
    }

    /**
     * Page and size are fixed at 1 and 10, so this method only ever returns the first ten
     * comments.
     */
    public void getDetailData(String appraiseId) {

        HttpController.getInstance().getService()
                .setRequsetApi(api.commentList(appraiseId, 1, 10))
                .call(new HttpResponseBodyCall<CommentDetailModel>() {
                    @Override
                    public void onSuccessBody(CommentDetailModel commentDetailModel) {
                        // The whole CommentDetailModel is handed over as it arrives, not unwrapped
                        // from a ResponseData as the other call here is.
                        getView().getCommentDataSuccess(commentDetailModel);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getCommentDataFailed(e.getMessage());
                    }
                });
    }

    public void commentAppraise(String appraiseId, String question, String keepSecret) {
        // The question text and the keepSecret flag travel in the body, while appraiseId is passed
        // as a separate request argument.
        CommentBody body = new CommentBody(question, keepSecret);
        HttpController.getInstance().getService()
                .setRequsetApi(api.commentAppraise(appraiseId, body))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> commentDetailModel) {
                        // On success the view gets the server's message rather than the data
                        // field.
                        getView().commentSuccess(commentDetailModel.getMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().commentFailed(e.getMessage());
                    }
                });
    }

}
