/*
 * Fetches the full category list over HTTP and reports the outcome to its presenter. The
 * constructor creates a Retrofit service for the API interface against Contain.HTTPCONFIG.HOST.
 * requestProfessorCategory hands that service's call to the shared HttpController. The callback
 * sends a non-empty list to onCategoryLoadSucceed and a null list, an empty list or a failed
 * request to onCategoryLoadFailed.
 */
package com.vellelio.juyiting.mvp.professorCategory;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * ================================================
 * ProfessorCategoryActivity的模型类
 * <p>
 * ================================================
 */
public class ProfessorCategoryModel extends BaseModel<ProfessorCategoryPresenter> implements ProfessorCategoryContract.IProfessorCategoryModule {

    private API api;

    public ProfessorCategoryModel(ProfessorCategoryPresenter present) {
        super(present);
        // The service is created once per model, so every request from this model reuses it.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestProfessorCategory() {

        HttpController.getInstance().getService().setRequsetApi(api.getAllCategoryData())
                .call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoCategory>> listResponseData) {

                        // An empty list is treated as a failure, so the view never receives an
                        // empty success; data of size 0 leads to onCategoryLoadFailed.
                        if (listResponseData.getData() == null || listResponseData.getData().size() == 0) {
                            getPresent().onCategoryLoadFailed();
                        } else
                            getPresent().onCategoryLoadSucceed(listResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The exception is not passed on; the presenter only learns that loading
                        // failed.
                        getPresent().onCategoryLoadFailed();
                    }
                });
    }

    interface API {
        /**
         * Relative path, resolved against the host given to RetrofitClient in the constructor.
         */
        @GET("api/categories/all")
        Observable<Response<ResponseData<List<KampoCategory>>>> getAllCategoryData();
    }

}
