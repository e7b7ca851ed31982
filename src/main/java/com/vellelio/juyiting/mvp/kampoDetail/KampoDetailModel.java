/*
 * The network layer of the detail screen. It sends the detail, comment-list and post-comment
 * requests through the Retrofit interface API and reports each outcome to KampoDetailPresenter.
 * Every request runs through HttpController's service. Its callback treats only a body code of 200
 * as success; any other code, and any transport failure, go to the same presenter failure method.
 * The view therefore cannot tell a server rejection from a network error. The detail and
 * post-comment responses arrive as lists, and only the first element is passed on.
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.CommentBean;
import com.vellelio.juyiting.bean.BeanVO.KampoDetailVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class KampoDetailModel extends BaseModel<KampoDetailPresenter> implements KampoDetailContract.IKampoDetailModule{



    public KampoDetailModel(KampoDetailPresenter present) {
        super(present);
    }

    @Override
    public void requestComment(String trade) {
        // Comments are fetched with a GET request that carries trade as a query parameter.
        Observable<Response<ResponseData<List<CommentBean>>>> observable = api.getCommentData(trade);
        HttpController.getInstance().getService()
                .setRequsetApi(observable)
                .call(new HttpResponseBodyCall<ResponseData<List<CommentBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommentBean>> body) {
                        // A parsed body can still mean failure. For example, a code of 500 goes to
                        // onCommentFailed exactly as a thrown HttpException would.
                        if(body.getCode() == 200){
                            getPresent().onCommentSucceed(body.getData());
                        }else {
                            getPresent().onCommentFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onCommentFailed();
                    }
                });
    }

    @Override
    public void requestKampoDetail(String trade) {
        Observable<Response<ResponseData<List<KampoDetailVO>>>> observable = api.getDetailData(trade);
        HttpController.getInstance().getService()
                .setRequsetApi(observable)
                .call(new HttpResponseBodyCall<ResponseData<List<KampoDetailVO>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoDetailVO>> body) {
                        if(body.getCode() == 200){
                            // The endpoint returns a list, and only its first element is used as
                            // the screen's detail.
                            getPresent().onDetailSucceed(body.getData().get(0));
                        }else {
                            getPresent().onDetailFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onDetailFailed();
                    }
                });
    }

    /**
     * Posts a comment with its four values as form fields. On code 200, the first element of the
     * returned list is passed to commendSucceed as the newly created comment.
     */
    public void toComment(String content, String belong, String trade, String toUserId){
        Observable<Response<ResponseData<List<CommentBean>>>> observable = api.toComment(content,belong,trade, toUserId);
        HttpController.getInstance().getService()
                .setRequsetApi(observable)
                .call(new HttpResponseBodyCall<ResponseData<List<CommentBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommentBean>> body) {
                        if(body.getCode() == 200){
                            getPresent().commendSucceed(body.getData().get(0));
                        }else {
                            getPresent().commendFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().commendFailed();
                    }
                });
    }



    /**
     * This field initializer runs when the model is constructed, after the BaseModel constructor
     * returns. Each model gets its own Retrofit proxy against HOST.
     */
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);


    /**
     * The paths are relative to the HOST base URL. The detail and post-comment calls are
     * form-encoded POSTs; the comment list is a GET.
     */
    interface API{
        @FormUrlEncoded
        @POST("api/v2/my/appraisal/detail")
        Observable<Response<ResponseData<List<KampoDetailVO>>>>getDetailData(@Field("trade") String trade);

        @GET("api/v2/appraisal/comment/all")
        Observable<Response<ResponseData<List<CommentBean>>>>getCommentData(@Query("trade") String trade);


        @FormUrlEncoded
        @POST("api/v2/appraisal/comment")
        Observable<Response<ResponseData<List<CommentBean>>>>toComment(@Field("content")String content,@Field("belong")String belong,
                                                                       @Field("trade")String trade, @Field("toUserId")String toUserId);
    }

}
