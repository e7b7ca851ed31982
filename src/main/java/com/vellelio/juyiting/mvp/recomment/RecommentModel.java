/*
 * Fetches all assessments for one appraiser and hands the result to its RecommentPresenter.
 * requestRecomments sends a GET with the appraiser as a query parameter through the shared
 * HttpController service. Success forwards the unwrapped list to setRecommentsData, and failure
 * calls onRequestFailed. The API interface is created once per model against
 * Contain.HTTPCONFIG.HOST.
 */
package com.vellelio.juyiting.mvp.recomment;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RecommentModel extends BaseModel<RecommentPresenter> implements RecommentContract.IRecommentModule {

    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public RecommentModel(RecommentPresenter present) {
        super(present);
    }

    @Override
    public void requestRecomments(String appreidser) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getCommentData(appreidser))
                .call(new HttpResponseBodyCall<ResponseData<List<PraiseData>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<PraiseData>> data) {
                        // A null payload is passed on as well, so the presenter's null branch
                        // (onRefreshEnd) ends the refresh.
                        getPresent().setRecommentsData(data.getData());
                    }

                    // The failure carries no detail to the presenter, because the exception is
                    // dropped here.
                    @Override
                    public void onFailed(HttpException httpException) {
                        getPresent().onRequestFailed();
                    }
                });
    }

    /**
     * Retrofit service whose response type, wrapped in Response, matches the
     * ResponseData<List<PraiseData>> that the callback above expects.
     */
    interface API{
        @GET("api/v2/appraisal/assess/all")
        Observable<Response<ResponseData<List<PraiseData>>>> getCommentData(
                @Query("appraiser") String appreidser);
    }
}
