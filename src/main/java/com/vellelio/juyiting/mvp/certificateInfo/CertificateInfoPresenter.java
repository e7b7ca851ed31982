/*
 * Loads the certificate details for one id from the server and reports them to a
 * CertificateInfoView. The constructor creates a MeAPI client once. getMyCertificateData hands its
 * call to the shared HttpController service. Its callback then passes either the parsed bean or
 * the failure message to the view.
 */
package com.vellelio.juyiting.mvp.certificateInfo;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CertificateInfoBean;

public class CertificateInfoPresenter extends BasePresenter<CertificateInfoView> {


    private MeAPI Api;

    public CertificateInfoPresenter(CertificateInfoView view) {
        super(view);
        Api = RetrofitClient
                .getApi(Contain.HTTPCONFIG.HOST)
                .create(MeAPI.class);
    }

    /**
     * Asynchronous: this returns immediately, and the result reaches the view later through a
     * callback.
     */
    public void getMyCertificateData(String id){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.getCertificateInfo(id))
                .call(new HttpResponseBodyCall<CertificateInfoBean>(){
                    @Override
                    public void onSuccessBody(CertificateInfoBean result) {
                        // The body is parsed straight into CertificateInfoBean with no
                        // ResponseData wrapper, so there is no response code to check before the
                        // view gets it.
                        getView()
                                .requestCertificateInfoSuccess(result);
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        getView()
                                .requestCertificateInfoFailed(exception.getMessage());
                    }
                });

    }

}
