/*
 * Sends the main screen's HTTP requests through HttpController and reports each result to the
 * owning MainPresenter through getPresent(). Every call is asynchronous, so results come back
 * later through the presenter's callback methods. Upload paths are carried through the callbacks
 * unchanged, so the presenter knows where to go once a check passes.
 */
package com.vellelio.juyiting.mvp.main;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.RealnameResponseData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UserData;

public class MainModel extends BaseModel<MainPresenter> implements MainContract.IMainModule {
    private final HomeAPI mHomeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);

    public MainModel(MainPresenter pPresenter) {
        super(pPresenter);
    }

    /**
     * Uses getService(false), unlike the other requests here, and handles only success; failures
     * are not overridden in this class.
     */
    public void getCommunityUnReadCount() {
        HttpController.getInstance()
                .getService(false)
                .setRequsetApi(mHomeAPI.newsCount())
                .call(new HttpResponseBodyCall<MessageNewModel>() {
                    @Override
                    public void onSuccessBody(MessageNewModel model) {
                        getPresent().getCommunityUnReadMessageSuccess(model);
                    }
                });
    }

    public void getApplyShopStatus(String isUpload, String uploadPath) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(mHomeAPI.applyShopStatus(isUpload))
                .call(new HttpResponseBodyCall<ShopStatusBean>() {
                    @Override
                    public void onSuccessBody(ShopStatusBean shopStatusBean) {
                        getPresent().getApplyStatusSuccess(shopStatusBean, uploadPath);
                    }

                    @Override
                    public void onFailed(HttpException pE) {
                        // The failure message depends on the path: exactly "/root/uploadgoods"
                        // gets the merchant-only message, and any other path gets the painter-only
                        // message. uploadPath must not be null here.
                        ToastUtils.showShort(uploadPath.equals("/root/uploadgoods") ? "只有商户身份才能发布商品" : "只有画家身份才能发布作品");
                    }
                });
    }

    /**
     * 身份认证 --  状态查看
     **/
    public void getRelaNameStatus(String pUploadPath) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(mHomeAPI.requestData())
                .call(new HttpResponseBodyCall<RealnameResponseData>() {
                    @Override
                    public void onSuccessBody(RealnameResponseData realnameResponseData) {
                        // Passes the upload path through so the presenter can navigate to it once
                        // real-name verification is confirmed.
                        getPresent().relaNameStatusSuccess(realnameResponseData, pUploadPath);
                    }

                    @Override
                    public void onFailed(HttpException pE) {
                        getPresent().relaNameStatusFailed(pE);
                    }
                });
    }

    public void getMyInfo() {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(mHomeAPI.applyMyInfo())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> pUserDataResponseData) {
                        // Unwraps the response and passes on only its data.
                        getPresent().getMyInfoSuccess(pUserDataResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException pE) {
                        getPresent().getMyInfoFail();
                    }
                });
    }
}
