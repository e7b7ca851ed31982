/*
 * Loads a list of FansBean for a given category from the MeAPI attentions endpoint and hands it to
 * a MyAttentionView. The presenter builds its own Retrofit service, passes the call to the shared
 * HttpController, and sends the success or failure callback to the matching view method.
 */
package com.vellelio.juyiting.mvp.myAttention;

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

public class MyAttentionPresenter extends BasePresenter<MyAttentionView> {

    /**
     * Retrofit proxy for MeAPI, built against the configured host when the presenter is
     * constructed, so each presenter instance holds its own.
     */
    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);


    public MyAttentionPresenter(MyAttentionView view) {
        super(view);
    }

    public void getAttentionData(String category) {

        HttpController.getInstance().getService().setRequsetApi(Api.attentions(category))
                .call(new HttpResponseBodyCall<ResponseData<List<FansBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<FansBean>> response) {

                        // The list is passed on as returned, with no null or empty check, so the
                        // view must handle both.
                        List<FansBean> fansBeanList = response.getData();

                        getView().requestAttentionSuccess(fansBeanList);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                        getView().requestAttentionFailed(e.getMessage());
                    }
                });
    }
}
