/*
 * Fetches all category data and gives it to an AllSortView only when the server reports code 200;
 * every other outcome shows as a short toast.
 */
package com.vellelio.juyiting.mvp.AllSort;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AllSortAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AllSortDataClass;

public class AllSortPresenter extends BasePresenter<AllSortView> {

    private final AllSortAPI mApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AllSortAPI.class);

    public AllSortPresenter(AllSortView view) {
        super(view);
    }

    public void getAllSortData(){
        HttpController.getInstance().getService().setRequsetApi(mApi.requestAllSortData())
                .call(new HttpResponseBodyCall<AllSortDataClass>() {
                    @Override
                    public void onSuccessBody(AllSortDataClass allSortDataClass) {
                        // A body that carries any code other than 200 shows the server message and
                        // leaves the view untouched, so the view gets no failure callback.
                        if (allSortDataClass.getCode()!=200){
                            ToastUtils.showShort(allSortDataClass.getMessage());
                        }else {
                            getView().getSortDataSuccess(allSortDataClass);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base callback runs first, then the exception message is shown as a
                        // toast.
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
