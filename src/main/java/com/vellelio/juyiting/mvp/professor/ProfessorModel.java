/*
 * Sends the professor screen's three HTTP requests through Retrofit and reports each outcome to
 * the ProfessorPresenter given at construction. Each public method builds an Observable from the
 * nested API interface and hands it to the shared HttpController service. In the callback, a body
 * with code 200 maps to the presenter's success method. Any other code, or a transport failure,
 * maps to the failure method. Apart from the API proxy, no state is kept between calls.
 */
package com.vellelio.juyiting.mvp.professor;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.user.AttentionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ProfessorModel extends BaseModel<ProfessorPresenter> implements ProfessorContract.IProfessorModule {
    /**
     * Built once per model from the base URL in Contain.HTTPCONFIG.HOST; the relative paths below
     * resolve against it.
     */
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public ProfessorModel(ProfessorPresenter present){
        super(present);
    }

    interface API{
        @FormUrlEncoded
        @POST("api/v2/attention/ok")
        Observable<Response<ResponseData<AttentionBean>>> toAttention(@Field("from") String from,@Field("to")String to);

        @FormUrlEncoded
        @POST("api/v2/attention/cancel")
        Observable<Response<ResponseData<String>>> toCancelAttention(@Field("id") String attentionId);

        /**
         * Returns a list, but requestProfessInfo uses only its first element.
         */
        @GET("api/v2/appraiser/expert_introduce")
        Observable<Response<ResponseData<List<ProfessorBeanVO>>>> getExpertIntroduce(@Query("id")String professorId,@Query("pageSize")int size);
    }

    @Override
    public void cancelStar(String attentionId) {
        HttpController.getInstance().getService().setRequsetApi(api.toCancelAttention(attentionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // Only code 200 counts as success; a body with any other code is reported the same
                // way as a network failure.
                if(data.getCode() == 200){
                    getPresent().onCancelStarSucceed();
                }else{
                    getPresent().onCancelStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onCancelStarFailed();
            }
        });
    }

    @Override
    public void requestStar(String from, String to) {
        HttpController.getInstance().getService().setRequsetApi(api.toAttention(from,to)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                if(data.getCode() == 200){
                    // Passes the response's AttentionBean payload to the presenter as it arrives.
                    getPresent().onRequestStarSucceed(data.getData());
                }else{
                    getPresent().onRequestStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onRequestStarFailed();
            }
        });
    }

    @Override
    public void requestProfessInfo(String professorId,int size) {
        HttpController.getInstance().getService().setRequsetApi(api.getExpertIntroduce(professorId, size)).call(new HttpResponseBodyCall<ResponseData<List<ProfessorBeanVO>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<ProfessorBeanVO>> data) {
                // Success needs code 200 and a non-empty list. For example, code 200 with an empty
                // list goes to the failure callback, and with three entries only entry 0 is
                // delivered.
                if(data.getCode() == 200 && data.getData() != null && !data.getData().isEmpty()){
                    getPresent().onRequestProfessorIntoSucceed(data.getData().get(0));
                }else{
                    getPresent().onRequestProfessorIntoFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onRequestProfessorIntoFailed();
            }
        });
    }
}
