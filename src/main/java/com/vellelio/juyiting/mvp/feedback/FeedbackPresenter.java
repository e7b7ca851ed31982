/*
 * Submits user feedback, first uploading any attached images through UploadQiNiuUtils and then
 * posting the feedback with the returned image keys. Without images the feedback is posted
 * directly. A loading indicator is shown only while images upload, and the view hears of upload
 * failure, submission success or submission failure.
 */
package com.vellelio.juyiting.mvp.feedback;

import android.text.TextUtils;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UpLoadFeedbackAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.FeedbackData;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    private final UpLoadFeedbackAPI mApi;

    public FeedbackPresenter(FeedbackView view) {
        super(view);
        mApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadFeedbackAPI.class);
    }


    public void commit(FeedbackData data , List<String> imgs , int i){


        if (imgs != null && imgs.size() > 0) {

            getView().showLoding("图片上传中，请稍后",false);
            // 图片上传七牛服务器
            UploadQiNiuUtils.UploadFile(imgs, i, new UploadQiNiuUtils.UploadListener() {
                @Override
                public void onUploadComplereted(String[] arr) {
                    // The upload counts as failed when the result array is null or its first key
                    // is empty; later entries are not checked, so otherwise the whole array is
                    // posted.
                    if (arr == null || TextUtils.isEmpty(arr[0])) {
                        //上传失败
                        getView().upLoadImgsFail();
                        getView().dismissLoging();
                    } else {
                        //上传成功后提交反馈
                        getView().dismissLoging();
                        // The keys are set on the caller's FeedbackData before posting, so the
                        // same object carries them into requestUploadGoods.
                        data.setImageKeys(arr);
                        requestUploadGoods(data);
                    }
                }
            });

        } else{

            requestUploadGoods(data);

        }



    }

    private void requestUploadGoods(FeedbackData data){
        HttpController.<ResponseData<String>>getInstance().getService()
                .setRequsetApi(mApi.uploadFeedback(data))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        getView().conmitSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().conmitFailed(e.getMessage());
                    }
                });




    }
}
