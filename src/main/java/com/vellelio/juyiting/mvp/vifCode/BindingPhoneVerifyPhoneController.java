/*
 * Drives the bind-phone step of the phone verification screen. It supplies the screen title, the
 * button text and the one-time-code type, sends the phone number and code to the bind endpoint,
 * and reacts to back presses. It keeps a boolean "is_binding_phone" in the preferences file named
 * "KEY": the constructor resets it to false, and both a successful bind and a back press set it to
 * true. On success the returned user, if there is one, is stored in LoginManager before the view
 * stops its countdown and closes.
 */
package com.vellelio.juyiting.mvp.vifCode;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

@SuppressLint("ParcelCreator")
public class BindingPhoneVerifyPhoneController  implements IVerifyPhoneController {

    /**
     * Retrofit proxy for the bind and sign-out endpoints below, built once per controller against
     * Contain.HTTPCONFIG.HOST.
     */
    private final API authCodeAPI;
    private final SPUtils mSpUtils;

    interface API{
        @FormUrlEncoded
        @POST("api/auth/phone/bind")
        Observable<Response<APPUser>> verifyPhone(@Field("phone")String phoneNumber, @Field("verficode")String verifyCode);

        @GET("api/auth/signout")
        Observable<Response<Object>> logOut();
    }
    public BindingPhoneVerifyPhoneController() {
        authCodeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        mSpUtils = SPUtils.getInstance("KEY");
        // Starting at false means the flag reads true only after this controller has seen a
        // successful bind or a back press.
        mSpUtils.put("is_binding_phone", false);
    }

    @Override
    public String getTitle() {
        return "绑定手机号";
    }

    @Override
    public boolean onCanBackPress() {
        return true;
    }

    @Override
    public boolean onBackPress() {
        // The sign-out request runs asynchronously and its result is ignored, so the flag on the
        // next line is set at once, whether or not sign-out later succeeds.
        loginOut();
        mSpUtils.put("is_binding_phone", true);
        return false;
    }

    @Override
    public String buttomText() {
        return "下一步";
    }

    @Override
    public String getOTPType() {
        return "bind";
    }


    /**
     * Shared ending of a successful bind: the flag is written before the view stops its countdown
     * and finishes.
     */
    private void verifyPhoneSuccess(IView iView){
        ToastUtils.showShort("绑定手机成功");
        mSpUtils.put("is_binding_phone", true);
        iView.stopCountSucess();
        iView.finish();
    }

    @Override
    public void verifyPhoneRequest(IView iView, String phoneNumber, String verifyCode) {
        HttpController.getInstance().getService()
                .setRequsetApi(authCodeAPI.verifyPhone(phoneNumber,verifyCode))
                .call(new HttpResponseBodyCall<APPUser>() {
                    @Override
                    public void onSuccessBody(APPUser appUser) {
                        // A null body still counts as success; only the step that stores the user
                        // is skipped.
                        if (appUser != null){
                            LoginManager.getInstance().setUser(appUser);
                        }
                        verifyPhoneSuccess(iView);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        // Failure only shows the error message, leaving the flag false and the
                        // view open.
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }

    public void loginOut(){
        // Uses getService(false), unlike the no-argument getService() of the bind request; both
        // callbacks are empty, so neither outcome is reported anywhere.
        HttpController.getInstance().getService(false)
                .setRequsetApi(authCodeAPI.logOut())
                .call(new HttpResponseBodyCall() {
                    @Override
                    public void onSuccessBody(Object o) {
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                    }
                });

    }

}
