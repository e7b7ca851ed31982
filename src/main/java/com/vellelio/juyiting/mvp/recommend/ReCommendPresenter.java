/*
 * Loads a category's recommendation list page by page, and the list of recommendation classes, and
 * reports each result to a ReCommendView. Both requests go through the shared HttpController
 * service with a HomeAPI built against Contain.HTTPCONFIG.HOST. Each callback maps success and
 * failure to one view method. The page number decides whether a result replaces the shown data or
 * is appended to it.
 */
package com.vellelio.juyiting.mvp.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

import java.util.List;

public class ReCommendPresenter extends BasePresenter<ReCommendView> implements OrderDetailContract.IOrderDetailPresenter {

    private HomeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);
    private HomeAPI welApi = RetrofitClient.getApi("https://gank.io/").create(HomeAPI.class);

    public ReCommendPresenter(ReCommendView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments reach HomeAPI in the order size, page, categoryId, which differs from this
     * method's own order. Page 1 replaces the list and never triggers loadMoreEnd. Any other page
     * is appended, and loadMoreEnd follows only when the response reports no next page: page 3
     * with isHasNext() false appends and then ends loading more.
     */
    public void getRecommendData(String categoryId, int page, int size) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getRecommendData(size, page, categoryId))
                .call(new HttpResponseBodyCall<RecommendBean>() {
                    @Override
                    public void onSuccessBody(RecommendBean data) {
                        if (page == 1) {
                            getView().setRecommendData(data);
                        } else {
                            getView().addRecommendData(data);
                            if (!data.isHasNext()) {
                                getView().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().addRecommendDataFail();
                    }
                });
    }

    /**
     * On success the whole ResponseData wrapper is handed to the view, not just its list. On
     * failure only the exception's message reaches the view.
     */
    public void getRecommendClass() {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getRecommendClass())
                .call(new HttpResponseBodyCall<ResponseData<List<ChildrenClass>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ChildrenClass>> data) {
                        getView().getRecommendClassSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().getRecommendClassFail(httpException.getMessage());
                    }
                });
    }
}
