/*
 * Submits a review and reports the outcome to CommentView. requestGoodsComment sends the order id,
 * text, photo keys, attitude and speed values, star rating and hide flag in one request. A
 * transport failure and a body whose code is not 200 both end in requestGoodsCommentFail, so the
 * view has a single failure path.
 */
package com.vellelio.juyiting.mvp.goodsComment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommentAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

public class CommentPresent extends BasePresenter<CommentView> {
    private CommentAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommentAPI.class);
    private int pageSize = 10;
    /**
     * Not used by requestGoodsComment, which sends the star value passed in.
     */
    private int type = 10;

    public CommentPresent(CommentView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 提交评论
     */
    public void requestGoodsComment(String orderId,String content, String[] photoKeys
            , String attitude, String speed,int star,boolean isHide) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestComment(orderId,content, photoKeys, attitude, speed,star,isHide))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> s) {
                        // A response can arrive without a transport error and still be refused.
                        // With code 200, getData() goes to the success callback. With code 500,
                        // say, the body's getMessage() goes to the fail callback instead.
                        if(s.getCode() == 200){
                            getView().requestGoodsCommentSuccess(s.getData());
                        }else{
                            getView().requestGoodsCommentFail(s.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestGoodsCommentFail(e.getMessage());
                    }
                });
    }

}
