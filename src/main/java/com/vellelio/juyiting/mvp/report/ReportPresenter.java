/*
 * Presenter for the report screen. It builds a CommunityAPI client for the configured host and can
 * request a topic post's details by id through the shared HttpController.
 */
package com.vellelio.juyiting.mvp.report;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommunityBean;

public class ReportPresenter extends BasePresenter<ReportView> {

    private CommunityAPI api;

    public ReportPresenter(ReportView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }


    public  void getPostDetail(String id){

        // The call runs through HttpController, whose callback receives either the parsed
        // CommunityBean body or an HttpException.
        HttpController.getInstance().getService().setRequsetApi(api.getTopicPostDetail(id)).call(new HttpResponseBodyCall<CommunityBean>(){
            @Override
            public void onSuccessBody(CommunityBean r) {

            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }
}
