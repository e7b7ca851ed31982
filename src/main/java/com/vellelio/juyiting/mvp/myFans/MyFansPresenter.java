/*
 * Loads a list of FansBean for a category and hands it to a MyFansView. It calls the same
 * MeAPI.attentions endpoint as MyAttentionPresenter, so the category string alone selects what the
 * server returns, and success and failure map to the view's two callbacks.
 */
package com.vellelio.juyiting.mvp.myFans;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.user.FansBean;

import java.util.List;

public class MyFansPresenter extends BasePresenter<MyFansView> {

    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);


    public MyFansPresenter(MyFansView view) {
        super(view);
    }


    /**
     * The category is passed through unchanged with no default, so the caller must supply the
     * value that tells this list apart.
     */
    public void getFansData(String category) {

        HttpController.getInstance().getService().setRequsetApi(Api.attentions(category))
                .call(new HttpResponseBodyCall<ResponseData<List<FansBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<FansBean>> response) {

                        // Forwarded as returned, null or empty included.
                        List<FansBean> fansBeanList = response.getData();

                        getView().requestFansSuccess(fansBeanList);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                        getView().requestFansFailed(e.getMessage());
                    }
                });
    }
}
