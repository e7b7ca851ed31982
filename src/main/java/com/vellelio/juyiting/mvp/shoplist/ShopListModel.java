/*
 * Fetches pages of hot shops from the api/v2/shop/home/hot endpoint through the shared
 * HttpController and forwards results to the ShopListPresenter. requestHotShopList serves a
 * refresh and replaces the list. requestMoreHotShopList serves paging: it appends data, or signals
 * the end when a page comes back empty. Both treat a body code other than 200 like a transport
 * failure, passing the message to the presenter's matching fail method.
 */
package com.vellelio.juyiting.mvp.shoplist;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ShopStore;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ShopListModel extends BaseModel<ShopListPresenter> implements ShopListContract.IShopListModule {

    /**
     * Retrofit proxy for the nested API interface, built once per model against the configured
     * host.
     */
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public ShopListModel(ShopListPresenter present) {
        super(present);
    }

    @Override
    public void requestHotShopList(int pageNum) {
        HttpController.getInstance().getService().setRequsetApi(api.requestHotShopList(pageNum))
                .call(new HttpResponseBodyCall<ShopStore>() {
                    @Override
                    public void onSuccessBody(ShopStore homeData) {
                        // A 200 response replaces the list, a null or empty one with no shops; any
                        // other code is shown as a failure with the server's message.
                        if (homeData.getmCode() == 200) {
                            getPresent().setHotShopListData(homeData.getmData());
                        } else getPresent().requestHotShopListFail(homeData.getmMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestHotShopListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void requestMoreHotShopList(int pageNum) {
        HttpController.getInstance().getService().setRequsetApi(api.requestHotShopList(pageNum)).call(new HttpResponseBodyCall<ShopStore>() {
            @Override
            public void onSuccessBody(ShopStore homeData) {
                if (homeData.getmCode() == 200) {
                    // On a 200 response, a null or empty page means there is nothing further to
                    // load. The view is told paging has ended, not that it failed.
                    if (homeData.getmData() != null && homeData.getmData().size() != 0) {
                        getPresent().addHotShopListData(homeData.getmData());
                    } else getPresent().loadMoreEnd();
                } else getPresent().requestMoreHotShopListFail(homeData.getmMessage());
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().requestMoreHotShopListFail(e.getMessage());
            }
        });
    }

    /**
     * The page number is sent as the pageIndex query parameter.
     */
    interface API {
        @GET("api/v2/shop/home/hot")
        Observable<Response<ShopStore>> requestHotShopList(@Query("pageIndex") int pageNum);
    }
}
