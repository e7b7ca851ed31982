/*
 * Login presenter that runs WeChat and QQ authorization through the UMeng share API and sends
 * sign-in requests to a LoginModel. It routes the model's result to the view by the response type.
 * Third-party authorization ends by calling the view's loginCall with the platform token and
 * openid. A "success" response triggers a profile fetch before the view is told the login is
 * complete.
 */
package com.vellelio.juyiting.mvp.login;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LoginRequestParameters;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.UserData;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter, ILoginPage.ILoginCall {
    /**
     * Holds the access token from the last completed third-party authorization.
     */
    private String accessToken;
    private final LoginModel loginModule;

    public LoginPresenter(LoginContract.ILoginView mView) {
        super(mView);
        loginModule = new LoginModel(this);
    }

    @Override
    public void doWXLogin() {
        doThirdPartyLogin(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void doQQLogin() {
        doThirdPartyLogin(SHARE_MEDIA.QQ);
    }

    /**
     * The view is cast to Activity for the UMeng call, so it must be an Activity. The start
     * callback shows a non-cancellable loading message naming the platform.
     */
    private void doThirdPartyLogin(final SHARE_MEDIA platform) {
        UMShareAPI mShareAPI = UMShareAPI.get(getContext());
        mShareAPI.getPlatformInfo((Activity) getView(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                String contain;
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    contain = "发起" + "微信登录";
                } else if (share_media == SHARE_MEDIA.QQ) {
                    contain = "发起" + "QQ登录";
                } else {
                    contain = "发起" + "登录";
                }
                getView().showLoding(contain, false);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                getView().dismissLoging();
                if (data != null) {
                    accessToken = data.get("accessToken");
                    String userID = data.get("openid");
                    // A missing token or openid returns silently after the loading message is
                    // dismissed, without an error dialog.
                    if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(userID)) {
                        return;
                    }
                    if (SHARE_MEDIA.WEIXIN == platform) {
                        // Parameters go back through the view's loginCall rather than straight to
                        // the model.
                        getView().loginCall(new LoginRequestParameters.WXTLoginBuilder()
                                .setAccessToken(accessToken)
                                .setOpenid(userID)
                                .builde());
                        return;
                    } else if (SHARE_MEDIA.QQ == platform) {
                        getView().loginCall(new LoginRequestParameters.QQLoginBuilder()
                                .setAccessToken(accessToken)
                                .setOpenid(userID)
                                .builde());
                        return;
                    }
                }
                // Reached when data is null or the platform is neither WeChat nor QQ.
                getView().showErrorDialog("登录失败");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                getView().dismissLoging();
                getView().showErrorDialog("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                getView().dismissLoging();
                getView().showErrorDialog("取消登录");
            }
        });
    }

    @Override
    public void loginCall(LoginRequestParameters loginRequestParameters) {
        loginModule.loginCall(loginRequestParameters);
    }

    public void loginOut()
    {
        loginModule.loginOut();
    }

    /**
     * The overload without arguments only clears the view's background with an empty string.
     */
    public void loginSucess() {
        getView().setBackground("");
    }
    /**
     * The "success" type resets a flag on APP and fetches the user. "noPwd" opens the
     * reset-password route with type 0, the user id and the view's phone. "noPwdAndCode" switches
     * the login type. "noSignUp" opens the bind-phone route. Any other type, including null,
     * leaves everything as it is.
     */
    public void loginSucess(NewAPPUser resoult) {
        String type = resoult.getType();

        if ("success".equals(type)) {
            APP.getInstance().setHasShow(false);
            getNewUser();
        } else if ("noPwd".equals(type)) {
            getView().dismissLoging();
            ARouter.getInstance()
                            .build("/visitor/resetpassword")
                            .withInt("type", 0)
                            .withString("userId", resoult.getData().getId())
                            .withString("phonenumber", getView().getPhone())
                            .navigation(getContext());
        } else if ("noPwdAndCode".equals(type)) {
            getView().dismissLoging();
            getView().switchLoginType();
        } else if ("noSignUp".equals(type)) {
            getView().dismissLoging();
            ARouter.getInstance()
                            .build("/visitor/bindphone")
                            .navigation(getContext());
        }
    }
    public void setBackground(String s) {
        getView().setBackground(s);
    }

    public void loginFailed(String s) {
        getView().loginFailed(s);
    }
    /**
     * Builds a new MeAPI proxy on each call. On success it stores the user before dismissing
     * loading and notifying the view. On failure it only shows a toast.
     */
    public void getNewUser() {
        MeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> userDataResponseData) {
                        APP.getInstance().setUser(userDataResponseData.getData());
                        getView().dismissLoging();
                        getView().newLoginSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void getCodeFail(String s) {
    }

}
