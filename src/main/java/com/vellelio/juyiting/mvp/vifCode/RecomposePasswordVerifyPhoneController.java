/*
 * Drives the password-reset variant of the phone verification screen. It posts the phone number
 * and code to the forget-password endpoint and, once that succeeds, opens the
 * "/visitor/changePassword" route through ARouter and closes the current view. Both back-press
 * hooks return false, and no preference state is kept.
 */
package com.vellelio.juyiting.mvp.vifCode;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressLint("ParcelCreator")
public class RecomposePasswordVerifyPhoneController  implements IVerifyPhoneController {

    /**
     * Built once per controller with the same host as the bind flow, but it exposes only the
     * forget-password call.
     */
    private final API authCodeAPI;
    interface API{
        @FormUrlEncoded
        @POST("api/auth/user/password/forget")
        Observable<Response<APPUser>> verifyPhone(@Field("phone")String phoneNumber, @Field("verficode")String verifyCode);
    }
    public RecomposePasswordVerifyPhoneController() {
        authCodeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }

    @Override
    public String getTitle() {
        return "验证手机号";
    }

    @Override
    public boolean onCanBackPress() {
        return false;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public String buttomText() {
        return "下一步";
    }

    @Override
    public String getOTPType() {
        return "resetpwd";
    }

    /**
     * Navigation needs the view's Context, so the route is started before finish() closes the
     * view; the countdown is stopped in between.
     */
    private void verifyPhoneSuccess(IView iView){
         ToastUtils.showShort("密码修改成功");
         ARouter.getInstance().build("/visitor/changePassword").navigation(iView.getContext());
         iView.stopCountSucess();
         iView.finish();
    }

    @Override
    public void verifyPhoneRequest(IView iView, String phoneNumber, String verifyCode) {

        HttpController.getInstance().getService()
                .setRequsetApi(authCodeAPI.verifyPhone(phoneNumber,verifyCode))
                .call(new HttpResponseBodyCall() {
                    @Override
                    public void onSuccessBody(Object appUser) {
                        verifyPhoneSuccess(iView);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        // Failure keeps the user on this screen and shows only the error message.
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }

}
