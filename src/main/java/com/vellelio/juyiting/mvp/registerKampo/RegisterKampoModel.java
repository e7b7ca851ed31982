/*
 * Fetches data for the Kampo registration screen and reports each outcome to its presenter. Each
 * request goes through the shared HttpController with an Observable from the Retrofit API
 * interface below. The success or failure callback invokes a matching presenter method, which
 * forwards the result to the view.
 */
package com.vellelio.juyiting.mvp.registerKampo;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoRecomment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public class RegisterKampoModel extends BaseModel<RegisterKampoPresenter> implements RegisterKampoContract.IRegisterKampoModule {

    private API api;

    public RegisterKampoModel(RegisterKampoPresenter mPresent) {
        super(mPresent);
        // The API instance is built once per model against the configured host, and both network
        // requests reuse it.
        this.api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public void requestCategories() {
       HttpController.getInstance().getService()
                .setRequsetApi(api.getAllCategoryData())
                .call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoCategory>> r) {
                        // A null or empty category list is treated like a network failure, so the
                        // view gets onCategoryLoadSucceed only with at least one category.
                        if(r.getData() != null && r.getData().size() != 0){
                            getPresent().onCategoryLoadSucceed(r.getData());
                        }else {
                            getPresent().onCategoryLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Transport errors and empty results end in the same presenter callback,
                        // so the view cannot tell them apart.
                        getPresent().onCategoryLoadFailed();
                    }
                });
    }

    /**
     * Unlike requestCategories, the body is a plain String handed straight to getChargeSuccess as
     * the amount, with no emptiness check.
     */
    public void requestCharge (){
        HttpController.getInstance().getService()
                .setRequsetApi(api.getCharge())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String r) {
                        getPresent().getChargeSuccess(r);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getChargeFailed();
                    }
                });
    }

    /**
     * Adds the same KampoRecomment object ten times, so all entries share one instance and
     * changing one changes every element.
     */
    public void  requestRecomments (){

        KampoRecomment kampoRecomment = new KampoRecomment();
        kampoRecomment.setAvatarUrl("http://images.example/zihua.png");
        kampoRecomment.setName("王小明Wang");
        kampoRecomment.setComment("大师很专业，鉴定速度快！字数限制120字。凑字数凑字数凑字数凑字数凑字数凑字数凑字数");
        kampoRecomment.setRate(4);
        kampoRecomment.setDate("2018-3-22 14:30");


        List<KampoRecomment> kampoRecomments = new ArrayList<KampoRecomment>(10);
        for (int i = 0; i < 10; i++){
            kampoRecomments.add(kampoRecomment);
        }
    }


    /**
     * Retrofit interface whose paths are relative to Contain.HTTPCONFIG.HOST. Each method returns
     * the whole Response wrapped in an Observable, which is the form setRequsetApi takes.
     */
    interface API {
        @GET("api/v2/categories/all")
        Observable<Response<ResponseData<List<KampoCategory>>>> getAllCategoryData();



        @GET("api/v2/appraisal/p/amount")
        Observable<Response<String>> getCharge();


    }

}
