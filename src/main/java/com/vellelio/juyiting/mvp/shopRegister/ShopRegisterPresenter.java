/*
 * Registers a shop by uploading its photos with UploadQiNiuUtils, writing each returned url back
 * into the bean, and then posting the bean through ShopAPI.shopRegister. The result goes to the
 * ShopRegisterView. With flag 1 only the ID-card photo is uploaded. Otherwise the ID-card and
 * business-licence photos upload together, and a shared counter holds back the post until both
 * callbacks have run.
 */
package com.vellelio.juyiting.mvp.shopRegister;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.body.ShopRegistBean;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

public class ShopRegisterPresenter extends BasePresenter<ShopRegisterView> {

    private ShopAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);

    /**
     * Counts finished uploads in the two-photo path. It is reset to 0 at the start of each such
     * submission so an earlier count cannot trigger a post.
     */
    private int number;

    public ShopRegisterPresenter(ShopRegisterView view) {
        super(view);
    }


    /**
     * 上传图片
     */
    public void conmitData(final ShopRegistBean bean, int flag){
        // Flag 1 posts once the single ID-card upload returns. Any other value waits for both
        // photos.
        if (flag == 1){
            UploadQiNiuUtils.UploadImage(bean.getIdCardPhotoKey(), new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    bean.setIdCardPhotoKey(url[0]);
                    commit(bean);
                }
            });
        }else {
            number = 0;
            UploadQiNiuUtils.UploadImage(bean.getIdCardPhotoKey(), new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    bean.setIdCardPhotoKey(url[0]);
                    number ++;
                    // Posts only on the second callback, whichever upload finishes last. For
                    // example, licence first gives number 1 with no post, then ID card gives 2 and
                    // the post.
                    if (number ==2 ){
                        commit(bean);
                    }
                }
            });
            UploadQiNiuUtils.UploadImage(bean.getBusinessLicensePhotoKey(), new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    bean.setBusinessLicensePhotoKey(url[0]);
                    number ++;
                    if (number ==2 ){
                        commit(bean);
                    }
                }
            });
        }

    }

    /**
     * 提交数据
     */
    private void commit(ShopRegistBean bean){
        // A success hands the body's data string to the view. A transport failure hands it the
        // exception message.
        HttpController.getInstance().getService().setRequsetApi(api.shopRegister(bean)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> body) {
                getView().conmitSuccess(body.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().conmitFailed(e.getMessage());
            }
        });
    }
}
