/*
 * Drives the main screen by sending network requests and passing their results to a Main2View. The
 * constructor builds two Retrofit services for the same host: Api for the gift, mine and logout
 * calls, and api for the config call. Each public method wraps one service call in
 * HttpController's request chain and handles the reply in an anonymous HttpResponseBodyCall,
 * through onSuccessBody or onFailed. The methods share no state beyond the two service fields set
 * once in the constructor, so they can be called in any order.
 */
package com.vellelio.juyiting.mvp.main2;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.api.MallAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CheckGiftData;
import com.vellelio.juyiting.bean.GiftData;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.UserData;

/**
 * Binds to a Main2View through BasePresenter; getView() inside each callback reaches that view.
 */
public class Main2Presenter extends BasePresenter<Main2View> {
    /**
     * HomeAPI service behind the gift detail, gift check, mine data and logout requests.
     */
    private HomeAPI Api;
    /**
     * MallAPI service; in this class only getHomeConfig uses it.
     */
    private MallAPI api;

    public Main2Presenter(Main2View view) {
        super(view);
        // Both services come from the RetrofitClient for Contain.HTTPCONFIG.HOST, so every request
        // here goes to one host.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MallAPI.class);
    }

    public void requestGiftData(String userGiftId) {
        // userGiftId is passed unchanged to getNewGiftDetail. The body is a bare GiftData, not a
        // ResponseData, so no server code is checked: any parsed body goes to
        // requestNewGiftSuccess and a transport failure sends its message to requestNewGiftFail.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.getNewGiftDetail(userGiftId))
                .call(new HttpResponseBodyCall<GiftData>() {
                    @Override
                    public void onSuccessBody(GiftData giftData) {
                        getView().requestNewGiftSuccess(giftData);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestNewGiftFail(e.getMessage());
                    }
                });
    }


    /**
     * 检查是否产生过礼品
     */
    public void checkGiftData() {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.checkGiftData())
                .call(new HttpResponseBodyCall<ResponseData<CheckGiftData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<CheckGiftData> data) {
                        // The body is a ResponseData, so the HTTP call can succeed while the
                        // server code signals an error; with any code other than 200 the view is
                        // not called at all.
                        if (data.getCode() == 200) {
                            getView().checkGiftDataSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * 请求个人中心数据
     */
    public void requestMineData() {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        // As in checkGiftData, only code 200 reaches the view.
                        if (data.getCode() == 200) {
                            getView().requestMineSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    public void loginOut() {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestLogout())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }


    public void getHomeConfig() {
        // This call goes through api (MallAPI), not Api. A failure is shown as a short toast
        // instead of going to the view, and the success body is a bare HomeConfigBean with no code
        // to check.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestHomeConfigData())
                .call(new HttpResponseBodyCall<HomeConfigBean>() {
                    @Override
                    public void onSuccessBody(HomeConfigBean bean) {
                        getView().getConfigSuccess(bean);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
