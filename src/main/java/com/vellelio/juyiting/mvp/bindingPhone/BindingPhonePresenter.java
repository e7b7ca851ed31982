/*
 * Drives the phone-binding screen. Each public method builds one request from the BindingPhoneAPI
 * proxy created in the constructor, hands it to the shared HttpController, and forwards the reply
 * or the error message to a BindingPhoneView callback. Several requests share callbacks, so the
 * callback alone does not tell the view which request finished. Both code requests end in
 * authCodeSuccess or authCodeFail. checkCode and verifyBindPhone both end in checkCodeSuccess. The
 * binding-status, unbind and change-bind requests all report errors through checkBindingFail.
 * Beyond the API proxy, no state is kept between calls.
 */
package com.vellelio.juyiting.mvp.bindingPhone;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.BindingPhoneAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.VerifyBindPhone;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneView> {
    /**
     * Retrofit proxy for BindingPhoneAPI, built once per presenter against Contain.HTTPCONFIG.HOST
     * and reused by every request method.
     */
    private BindingPhoneAPI Api;

    public BindingPhonePresenter(BindingPhoneView iView) {
        super(iView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(BindingPhoneAPI.class);
    }

    /**
     * @param phone
     * @param palyod  (加密数据)
     */
    public void getAuthCode(String phone, String palyod){
        // Sends the phone number and the caller's encrypted payload together with the fixed string
        // "app"; the view receives the reply body as a plain string.
        HttpController.getInstance().getService().setRequsetApi(Api.getAuthCode(phone,"app",palyod))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        getView().authCodeSuccess(data);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().authCodeFail(e.getMessage());
                    }
                });
    }

    /**
     * Sends only the phone number, unlike getAuthCode, but reports through the same
     * authCodeSuccess and authCodeFail callbacks, so the view handles both requests identically.
     */
    public void newGetAuthCode(String phone){
        HttpController.getInstance().getService().setRequsetApi(Api.newGetAuthCode(phone))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        getView().authCodeSuccess(data);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().authCodeFail(e.getMessage());
                    }
                });
    }

    /**
     * Checks the entered code through the API's register call; the returned APPUser goes straight
     * to checkCodeSuccess.
     */
    public void checkCode(String phone, String authCode){
        HttpController.getInstance().getService().setRequsetApi(Api.register(phone,authCode))
                .call(new HttpResponseBodyCall<APPUser>() {
                    @Override
                    public void onSuccessBody(APPUser data) {
                        getView().checkCodeSuccess(data);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().checkCodeFail(e.getMessage());
                    }
                });

    }

    /**
     *  绑定手机号码
     * @param phone
     * @param authCode
     */
    public void bindPhone(String phone, String authCode){
        HttpController.getInstance().getService().setRequsetApi(Api.bindPhone(phone,authCode))
                .call(new HttpResponseBodyCall<NewAPPUser>() {
                    @Override
                    public void onSuccessBody(NewAPPUser data) {
                        getView().bindPhoneSuccess(data);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        // A failed bind comes back through checkCodeFail, the same callback used
                        // by checkCode and verifyBindPhone.
                        getView().checkCodeFail(e.getMessage());
                    }
                });

    }


    public void verifyBindPhone(String phone, String authCode,String bindKey){
        HttpController.getInstance().getService().setRequsetApi(Api.verifyBindPhone(phone,authCode,bindKey))
                .call(new HttpResponseBodyCall<VerifyBindPhone>() {
                    @Override
                    public void onSuccessBody(VerifyBindPhone data) {
                        // Only the user inside the VerifyBindPhone reply is passed on, so the view
                        // receives it exactly as it receives a checkCode result.
                        getView().checkCodeSuccess(data.getUser());
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().checkCodeFail(e.getMessage());
                    }
                });

    }

    /**
     * 检查绑定手机号
     * @param source
     * @param openId
     * @param accessToken
     * @param eid
     */
    public void checkBindingStatus(String source, String openId, String accessToken,String eid){
        // Besides the four arguments, the fixed values "android" and "p" are sent on every call.
        HttpController.getInstance().getService().setRequsetApi(
                Api.checkBindingStatus(source,openId,accessToken,
                        "android",eid,"p"))
                .call(new HttpResponseBodyCall<BindingStatusBean>() {
                    @Override
                    public void onSuccessBody(BindingStatusBean data) {
                        // The caller's source argument is handed back alongside the result as the
                        // view's loginType, so the view knows which login the status belongs to.
                        getView().checkBindingSuccess(data,source);
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().checkBindingFail(e.getMessage());
                    }
                });
    }

    public void unBinding(String phone, String eid){
        HttpController.getInstance().getService().setRequsetApi(Api.unBinding(phone,eid))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        // Errors share checkBindingFail with checkBindingStatus and changeBind.
                        getView().checkBindingFail(e.getMessage());
                    }
                });
    }

    /**
     * 修改绑定手机号
     * @param phone
     */
    public void changeBind(String phone){
        HttpController.getInstance().getService().setRequsetApi(Api.changeBinding(phone))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        // The reply body is ignored; the view is only told that the change
                        // succeeded.
                        getView().changeBindingSuccess();
                    }
                    @Override
                    public void onFailed(HttpException e) {
                        getView().checkBindingFail(e.getMessage());
                    }
                });
    }
}
