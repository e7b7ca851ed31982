/*
 * Performs the history screen's network calls and reports each result to the presenter it was
 * built with. Each public method passes one endpoint from the inner API interface to
 * HttpController's request call. Its anonymous callback turns a response code of 200 into a
 * success callback, and turns any other code or a transport failure into the matching failure
 * callback. History requests also choose between the first-page and load-more callbacks from the
 * page index, and signal the end of paging when a page comes back short.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class KampoHistoryModel extends BaseModel<KampoHistoryPresenter> implements KampoHistoryContract.IKampoHistoryModule {
    private API api;

    public KampoHistoryModel(KampoHistoryPresenter present) {
        super(present);
        // The Retrofit proxy is created once per model, against the host from the shared config.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void cancelStar(String cancelId) {
        HttpController.getInstance().getService().setRequsetApi(api.toCancelAttention(cancelId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> result) {
                // Only code 200 counts as success; any other code in the body goes to the failure
                // callback.
                if (result.getCode() == 200) {
                    getPresent().onCancelStarSucceed();
                } else {
                    getPresent().onCancelStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                getPresent().onCancelStarFailed();
            }
        });
    }

    @Override
    public void requestStar(String fromId, String toId) {
        HttpController.getInstance().getService().setRequsetApi(api.toAttention(fromId, toId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> result) {
                if (result.getCode() == 200) {
                    // The AttentionBean carried in the body is handed on as the new follow
                    // relation.
                    getPresent().onRequestStarSucceed(result.getData());
                } else {
                    getPresent().onRequestStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                getPresent().onRequestStarFailed();
            }
        });
    }

    @Override
    public void requestKampoHistory(String userId, int pageIndex) {
        HttpController.getInstance().getService().setRequsetApi(api.getRecordData(userId, pageIndex)).call(new HttpResponseBodyCall<ResponseData<List<KampoRecordVO>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<KampoRecordVO>> result) {
                if (result.getCode() == 200) {
                    // Only the first element of the data list is used; its record list holds the
                    // page's entries.
                    KampoRecordVO kampoRecordVO = result.getData().get(0);
                    // Paging starts at 1: pageIndex 1 goes to onHistorySucceed, while pageIndex 2
                    // and above go to onLoadMoreHistorySucceed.
                    if (pageIndex > 1) {
                        getPresent().onLoadMoreHistorySucceed(kampoRecordVO);
                    } else {
                        getPresent().onHistorySucceed(kampoRecordVO);
                    }
                    // fewer than a full page (15) means there is nothing more to load
                    if (kampoRecordVO.getRecord() == null || kampoRecordVO.getRecord().size() < 15)
                        getPresent().loadMoreEnd();
                } else {
                    getPresent().onHistoryFailed();
                }
            }

            @Override
            public void onFailed(HttpException httpException) {
                getPresent().onHistoryFailed();
            }
        });
    }

    /**
     * Form-encoded POST endpoints; each wraps the ResponseData envelope in a Retrofit Response
     * inside an Observable, the shape setRequsetApi is given.
     */
    interface API {
        @POST("api/v2/my/appraisal/record")
        @FormUrlEncoded
        Observable<Response<ResponseData<List<KampoRecordVO>>>> getRecordData(@Field("id") String userId, @Field("pageIndex") int pageIndex);

        /**
         * from and to are the two user ids passed through from requestStar.
         */
        @POST("api/attention/ok")
        @FormUrlEncoded
        Observable<Response<ResponseData<AttentionBean>>> toAttention(@Field("from") String fromId, @Field("to") String toId);

        /**
         * Cancelling takes the relation id, not the pair of user ids.
         */
        @POST("api/attention/cancel")
        @FormUrlEncoded
        Observable<Response<ResponseData<String>>> toCancelAttention(@Field("id") String id);
    }
}
