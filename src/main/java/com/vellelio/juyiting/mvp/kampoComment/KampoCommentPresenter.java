/*
 * Fetches comment lists for a trade from the Kampo API and hands them to a KampoCommentView. Each
 * public method builds its request with api.kampoComments(trade), runs it through HttpController's
 * service and reports to its own pair of view callbacks.
 */
package com.vellelio.juyiting.mvp.kampoComment;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CommentKampoBean;

import java.util.List;

public class KampoCommentPresenter extends BasePresenter<KampoCommentView> {

    /**
     * Built once per presenter, against the HOST base URL from Contain.
     */
    private final KampoAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);

    public KampoCommentPresenter(KampoCommentView v) {
        super(v);
    }


    public void getMyCommentData(String trade) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.kampoComments(trade))
                .call(new HttpResponseBodyCall<ResponseData<List<CommentKampoBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommentKampoBean>> body) {
                        // Unlike KampoDetailModel, the response code is not checked here: whatever
                        // list body.getData() holds goes straight to the view.
                        getView().getMyCommentSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Only the exception's message reaches the view; the view gets no
                        // HttpException and no status code.
                        getView().getMyCommentFailed(e.getMessage());
                    }
                });

    }

    public void getOtherCommentData(String trade) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.kampoComments(trade))
                .call(new HttpResponseBodyCall<ResponseData<List<CommentKampoBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommentKampoBean>> body) {
                        getView().getOtherCommentSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Same failure handling as getMyCommentData, but it reports through the
                        // "other" callback.
                        getView().getOtherCommentFailed(e.getMessage());
                    }
                });

    }




}
