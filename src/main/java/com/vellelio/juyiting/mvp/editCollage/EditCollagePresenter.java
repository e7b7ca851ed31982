/*
 * Creates or updates a collage on the server and loads an existing collage by id, reporting
 * results to an EditCollageView. Both requests run through the shared HttpController, with results
 * delivered to anonymous HttpResponseBodyCall callbacks. The Retrofit API is built from the
 * configured host when the presenter is created.
 */
package com.vellelio.juyiting.mvp.editCollage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CollageAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageData;
import com.vellelio.juyiting.bean.CreateItemBean;
import com.vellelio.juyiting.bean.GroupGoods;

import io.reactivex.Observable;

import retrofit2.Response;

public class EditCollagePresenter extends BasePresenter<EditCollageView> {
    private CollageAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CollageAPI.class);

    private int pageSize = 10;

    public EditCollagePresenter(EditCollageView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void createCollage(String name,
                              String note,
                              String thumbnail,
                              int content_type,
                              String video_url,
                              String scheme_uri,
                              CreateItemBean[] items,
                              int createOrModify,
                              String groupId){

        Observable<Response<ResponseData<String>>> observable ;

        // A createOrModify of 0 creates a new collage and ignores groupId; any other value, such
        // as 1, updates the collage whose id is groupId. Both branches send the same GroupGoods
        // payload, whose constructor takes video_url before content_type, unlike this method's
        // parameter order.
        if (createOrModify == 0){
            observable = Api.createCollage(new GroupGoods(name, note, thumbnail, video_url, content_type, scheme_uri, items));
        }else {
            observable = Api.modifyCollage(groupId, new GroupGoods(name, note, thumbnail, video_url, content_type, scheme_uri, items));
        }

        // This request uses getService(false), while requestCollageData uses the no-argument form;
        // on failure only the exception's message reaches the view.
        HttpController.<ResponseData<String>>getInstance().getService(false)
                .setRequsetApi(observable)
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        // The view receives the whole ResponseData wrapper, so reading the
                        // server's result from it is left to the view.
                        getView().createCollageSuccess(result);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().createCollageFail(e.getMessage());
                    }
                });

    }

    public void requestCollageData(String groupId){
        HttpController.<ResponseData<CollageData>>getInstance().getService()
                .setRequsetApi(Api.requestCollage(groupId))
                .call(new HttpResponseBodyCall<ResponseData<CollageData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<CollageData> result) {
                        // As with creation, the full response wrapper is passed on rather than
                        // just its data.
                        getView().requestCollageSuccess(result);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });

    }


}
