/*
 * Fetches the expert and category lists for the Kampo screen and passes each result to the owning
 * KampoPresenter. Both requests normalise their outcome: an empty list, a null list and a network
 * failure all reach the presenter as null. The presenter therefore only has to test for null.
 */
package com.vellelio.juyiting.mvp.kampo;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class KampoModel extends BaseModel<KampoPresenter> implements KampoContract.IKampoModule {
    /**
     * Retrofit proxy of the nested API interface, bound to the host in Contain.HTTPCONFIG.HOST.
     */
    private API api;

    public KampoModel(KampoPresenter present) {
        super(present);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestKampoProfessor(int flag,int pageSize) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getProfessorData(flag,pageSize))
                .call(new HttpResponseBodyCall<ResponseData<List<KampoProfessorBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoProfessorBean>> kampoProfessorBeanResponseData) {
                        // To setKampoProfessorData, an empty result and a failed request look the
                        // same; both end the refresh without adding rows.
                        getPresent().setKampoProfessorData(kampoProfessorBeanResponseData.getData() == null || kampoProfessorBeanResponseData.getData().size() == 0 ? null : kampoProfessorBeanResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().setKampoProfessorData(null);
                    }
                });

    }
    public void getCategoryData(){
        HttpController.getInstance().getService()
                .setRequsetApi(api.getCategoryData())
                .call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoCategory>> listResponseData) {
                        // Same empty-to-null rule, so the view's setKampoCategoryData receives
                        // null both when there are no categories and when the request failed.
                        getPresent().setkampoCategoryData(listResponseData.getData() == null || listResponseData.getData().size() == 0 ? null : listResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().setkampoCategoryData(null);
                    }
                });

    }




    /**
     * Endpoint paths are relative to the host the proxy was created with.
     */
    interface API {
        /**
         * 获取鉴定家数据
         */
        @GET("api/appraiser/recom")
        Observable<Response<ResponseData<List<KampoProfessorBean>>>> getProfessorData(@Query("flag") int flag,@Query("pageSize") int pageSize);

        /**
         * 获取分类数据
         */
        @GET("api/categories/seven")
        Observable<Response<ResponseData<List<KampoCategory>>>> getCategoryData();
    }
}
