/*
 * Fetches certificate data from MeAPI.getMyCertificate, which takes no parameters, and passes the
 * MyCertificateBean straight to a MyCertificateView, or the exception message on failure.
 */
package com.vellelio.juyiting.mvp.myCertificate;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyCertificateBean;

public class MyCertificatePresenter extends BasePresenter<MyCertificateView> {

    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);


    public MyCertificatePresenter(MyCertificateView view) {
        super(view);
    }

    /**
     * With no arguments, each call repeats the same request; the presenter keeps no result between
     * calls.
     */
    public void getMyCertificateData() {

        HttpController.getInstance().getService().setRequsetApi(Api.getMyCertificate())
                .call(new HttpResponseBodyCall<MyCertificateBean>() {
                    @Override
                    public void onSuccessBody(MyCertificateBean response) {
                        // The bean is forwarded without inspection, so any check of its contents
                        // falls to the view.
                        getView().requestMyCertificateSuccess(response);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestMyCertificateFailed(e.getMessage());

                    }
                });
    }
}
