/*
 * Submits a report, first uploading any attached images and then posting the report through the
 * feedback API. commit chooses the path. With a non-empty list of paths it shows a blocking
 * loading message, hands the paths to UploadQiNiuUtils, and waits for the callback to return
 * usable keys. It then stores those keys on the report and calls requestUploadGoods. With no paths
 * it posts the report straight away. Outcomes are reported back through the NewReportView methods.
 */
package com.vellelio.juyiting.mvp.newReport;

import android.text.TextUtils;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UpLoadFeedbackAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ReportData;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.List;

public class NewReportPresenter extends BasePresenter<NewReportView> {
    /**
     * API proxy built once in the constructor against the HOST base address and reused for every
     * submission.
     */
    private final UpLoadFeedbackAPI mApi;
    public NewReportPresenter(NewReportView view) {
        super(view);
        mApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadFeedbackAPI.class);
    }

    /**
     * pos is passed unchanged to UploadQiNiuUtils.UploadFile. A null or empty cloudPaths skips the
     * upload step entirely.
     */
    public void commit(ReportData reportData,List<String> cloudPaths,int pos){
        if(cloudPaths!=null&&cloudPaths.size()>0){
            getView().showLoding("图片上传中，请稍后",false);
            UploadQiNiuUtils.UploadFile(cloudPaths,pos, new UploadQiNiuUtils.OnUploadCallback() {
                @Override
                public void onUploadOver(String[] keys) {
                    // The upload counts as done only when keys is non-null and its first entry is
                    // non-empty. Otherwise the report is not posted and the view gets
                    // upLoadImgsFail.
                    if(keys!=null&&!TextUtils.isEmpty(keys[0])){
                        getView().dismissLoging();
                        // The keys are set on reportData before the request, because the same
                        // object is what uploadReport sends.
                        reportData.setPhotoKeys(keys);
                        requestUploadGoods(reportData);
                    }else{
                        getView().upLoadImgsFail();
                        getView().dismissLoging();
                    }
                }
            });
        }else{
            requestUploadGoods(reportData);
        }
    }

    private void requestUploadGoods(ReportData reportData){
        HttpController.getInstance().getService().setRequsetApi(mApi.uploadReport(reportData))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // On success the view receives the server's message text, not the data
                        // payload.
                        getView().conmitSuccess(data.getMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().conmitFailed(e.getMessage());
                    }
                });
    }
}
