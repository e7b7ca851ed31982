/*
 * Requests one page of product comments through the MeAPI proxy and forwards the result to an
 * AllCommentView, either the whole CommentBean or the error message.
 */
package com.vellelio.juyiting.mvp.allComment;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommentBean;

public class AllCommentPresenter extends BasePresenter<AllCommentView> {

    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);

    public AllCommentPresenter(AllCommentView view) {
        super(view);
    }


    //商品评论列表
    public void getAllCommentData(int page,int type,String id){
        // page, type and id are passed to allComment unchanged. Unlike the goods presenters, this
        // method sends no page-size argument. The CommentBean is forwarded without any unwrapping.
        HttpController.getInstance().getService().setRequsetApi(Api.allComment(page,type,id))
                .call(new HttpResponseBodyCall<CommentBean>() {
                    @Override
                    public void onSuccessBody(CommentBean data) {
                        getView().requestAllCommentSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestAllCommentFailed(e.getMessage());
                    }
                });
    }
}
