/*
 * Loads the user's margin money summary and a paged list of its records, reporting to an
 * EnsureMoneyView. Each call goes through the shared HttpController, and a failure in either
 * passes the exception message to requestDataFail. The list request fixes the page size at 10, and
 * pageIndex 1 is the first page.
 */
package com.vellelio.juyiting.mvp.ensureMoney;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.EnsureMonerAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.EnsureMoneyBean;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;

import java.util.List;

public class EnsureMoneyPresenter extends BasePresenter<EnsureMoneyView> {
    private EnsureMonerAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(EnsureMonerAPI.class);

    public EnsureMoneyPresenter(EnsureMoneyView view) {
        super(view);
    }


    public void getMyMarginMoney(){

        HttpController.<EnsureMoneyBean>getInstance().getService()
                .setRequsetApi(Api.getMyMarginMoney())
                .call(new HttpResponseBodyCall<EnsureMoneyBean>() {
                    @Override
                    public void onSuccessBody(EnsureMoneyBean result) {
                        getView().getMoneySuccess(result);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    public void getMarginMoneyList(int pageIndex){

        HttpController.<ResponseData<List<EnsureMoneyRecord>>>getInstance().getService()
                .setRequsetApi(Api.getMarginMoneyList(pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<EnsureMoneyRecord>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<EnsureMoneyRecord>> result) {
                        // Page 1 replaces the displayed list, and any later page is appended, so
                        // reloading means passing 1.
                        if (pageIndex == 1){
                            getView().getListSuccess(result.getData());
                        }else {
                            getView().addListSuccess(result.getData());
                        }

                        // A short page ends paging: 7 records on page 3 means nothing follows, so
                        // the view stops loading more. A full page of exactly 10 leaves paging on,
                        // and a following null or empty page then ends it.
                        if (result.getData() == null || result.getData().size() < 10){
                            getView().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }
}
