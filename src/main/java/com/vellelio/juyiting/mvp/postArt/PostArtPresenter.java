/*
 * Loads the artwork category list and submits new or edited items through ArtAPI, passing each
 * parsed response to the view. All three requests go through the shared HttpController. On failure
 * only a short toast with the exception message is shown, and the view is not told.
 */
package com.vellelio.juyiting.mvp.postArt;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.UpdateProductionBean;

import java.util.List;

public class PostArtPresenter extends BasePresenter<PostArtView> {

    private final ArtAPI Api;

    public PostArtPresenter(PostArtView PostArtView) {
        super(PostArtView);
        // The Retrofit service is built once per presenter against the configured host and reused
        // by every request.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtAPI.class);
    }

    public void requestCatergory() {
        // Asks for data under the literal key "category", and only the data field of the response
        // reaches the view.
        HttpController.getInstance().getService().setRequsetApi(Api.getCategoryData("category")).call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<KampoCategory>> listResponseData) {
                getView().requestCatergorySuccess(listResponseData.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());


            }
        });

    }

    /**
     * Every field is sent as a string exactly as given, with no checks here, and path is passed as
     * an array. The whole ResponseData, not just its data, goes to the view.
     */
    public void publishProduction(String title, String productType, String type, String author, String datYear, String size, String material, String price, String location, String superid, String description, String[] path, String quantity) {
        HttpController.getInstance().getService().setRequsetApi(Api.publishProduction(title, productType, type, author, datYear, size, material, price, location, superid, description, path, quantity)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> listResponseData) {
                getView().publishProductionSuccess(listResponseData);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

    /**
     * Takes the same fields as publishProduction plus the id of the item to change. The view gets
     * the full ResponseData wrapping an UpdateProductionBean.
     */
    public void updateProduction(String id, String title, String productType, String type, String author, String datYear, String size, String material, String price, String location, String superid, String description, String[] path, String quantity) {
        HttpController.getInstance().getService().setRequsetApi(Api.updateProduction(id, title, productType, type, author, datYear, size, material, price, location, superid, description, path, quantity)).call(new HttpResponseBodyCall<ResponseData<UpdateProductionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<UpdateProductionBean> responseData) {
                getView().modifyProductionSuccess(responseData);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }


}
