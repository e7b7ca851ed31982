/*
 * Fetches the category list of one type from the server and hands it to a CategoryView. The
 * constructor builds an ArtAPI client once for the configured host. Each public request method
 * funnels into requestCategory, which passes the API call to the shared HttpController service.
 * The result comes back asynchronously and goes to the view's success or fail callback.
 */
package com.vellelio.juyiting.mvp.category;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryView> implements OrderDetailContract.IOrderDetailPresenter {

    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private ArtAPI Api;

    public CategoryPresenter(CategoryView view) {
        super(view);
        Api = RetrofitClient
                .getApi(Contain.HTTPCONFIG.HOST)
                .create(ArtAPI.class);
    }


    /**
     * The three wrappers differ only in the type string they pass on; for example,
     * requestEducationCategory sends "education".
     */
    public void requestProfessionCategory(){
        requestCategory("profession");
    }

    public void requestConstellationCategory(){
        requestCategory("constellation");
    }

    public void requestEducationCategory(){
        requestCategory("education");
    }

    /**
     * Returns at once, before the response arrives; the view hears the outcome later through
     * exactly one of its two callbacks.
     */
    public void requestCategory(String type) {
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.getCategory(type))
                .call(new HttpResponseBodyCall<ResponseData<List<Category>>>(){
                    @Override
                    public void onSuccessBody(ResponseData<List<Category>> listResponseData) {
                        // Only the list inside the response wrapper reaches the view; the
                        // wrapper's code is not checked here.
                        getView().getCategorySuccess(listResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        // The view gets only the exception's message text, not the exception
                        // itself.
                        getView().getCategoryFail(exception.getMessage());
                    }
                });
    }
}
