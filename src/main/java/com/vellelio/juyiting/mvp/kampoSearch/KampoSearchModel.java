/*
 * Sends the search screen's HTTP requests through a Retrofit API and the shared HttpController,
 * then reports each outcome to the presenter via getPresent(). Each request method builds an
 * Observable from the API interface and hands it to the controller. Success and failure are routed
 * to a matching pair of presenter callbacks. Results arrive asynchronously, so callers see data
 * only through those callbacks, because every request method returns void.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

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
import retrofit2.http.Path;
import retrofit2.http.Query;

public class KampoSearchModel extends BaseModel<KampoSearchPresenter> implements KampoSearchContract.IKampoSearchModule {

    private API api;

    public KampoSearchModel(KampoSearchPresenter present) {
        super(present);
        // The Retrofit service is created once per model against Contain.HTTPCONFIG.HOST, and all
        // three requests reuse it.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    public void requestCategories(){
        HttpController.getInstance().getService().setRequsetApi(api.getAllCategoryData()).call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<KampoCategory>> response) {
                // An empty category list is treated like a network failure, so the view gets
                // onCategoryLoadFailed for both a null list and a zero-length list.
                if (response.getData() == null||response.getData().size()==0){
                    getPresent().onCategoryLoadFailed();
                }else{
                    getPresent().onCategoryLoadSucceed(response.getData());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onCategoryLoadFailed();
            }
        });
    }

    @Override
    public void requestKampoSearch(String content) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getSearchData(content))
                .call(new HttpResponseBodyCall<ResponseData<List<KampoProfessorBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoProfessorBean>> data) {
                        // Unlike category loading, only a null list counts as failure here; an
                        // empty list is passed on as a successful search with no results.
                        if (data.getData() == null){
                            getPresent().onSearchFailed();
                        }else {
                            getPresent().onSearchSucceed(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onSearchFailed();
                    }
                });
    }

    public void requestKampoCategory(String category) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getCategoryData(category))
                .call(new HttpResponseBodyCall<ResponseData<List<KampoProfessorBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoProfessorBean>> data) {
                        // A null list goes to onCategoryFailed; an empty one is delivered as
                        // success, the same rule as requestKampoSearch.
                        if (data.getData() == null){
                            getPresent().onCategoryFailed();
                        }else {
                            getPresent().onCategorySucceed(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onCategoryFailed();
                    }
                });
    }

    /**
     * Retrofit endpoints relative to the host: the search words go into the words query parameter,
     * and the category string fills the {id} path segment.
     */
    interface API{
        @GET("api/v2/search/categorys")
        Observable<Response<ResponseData<List<KampoProfessorBean> >>> getSearchData(@Query("words") String words);

        @GET("api/v2/categories/all")
        Observable<Response<ResponseData<List<KampoCategory> >>> getAllCategoryData();

        @GET("api/v2/appraisal/{id}/category ")
        Observable<Response<ResponseData<List<KampoProfessorBean> >>> getCategoryData(@Path("id") String category);
    }
}
