/*
 * Performs the login screen's network calls and reports results to the LoginPresenter given at
 * construction. loginCall posts the sign-in request. When the response carries an IM account, it
 * also signs in to the NetEase IM SDK before reporting success and then pushes the nickname and
 * avatar to the IM profile. logout, profile fetch and background fetch are separate requests.
 * Results come back through getPresent().
 */
package com.vellelio.juyiting.mvp.login;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LoginRequestParameters;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.utils.PrefUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class LoginModel extends BaseModel<LoginPresenter> implements LoginContract.ILoginModule, ILoginPage.ILoginCall {

    public LoginModel(LoginPresenter present) {
        super(present);
    }
    /**
     * One Retrofit proxy per model, built against the HOST in Contain.HTTPCONFIG and shared by
     * every request method.
     */
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    @Override
    public void loginCall(final LoginRequestParameters loginRequestParameters) {
        HttpController.getInstance().getService().setRequsetApi(api.signin(loginRequestParameters))
                .call(new HttpResponseBodyCall<NewAPPUser>() {

                    @Override
                    public void onSuccessBody(final NewAPPUser resoult) {
                        // Without data or an IM account, success is reported at once and IM login
                        // is skipped; with one, success is reported only after IM login succeeds.
                        if(resoult.getData()!=null&& resoult.getData().getImAccount()!=null )
                        {
                            NimSDK.login(new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    // The presenter is told of success before the login info is
                                    // saved and the account cached, so it runs first.
                                    getPresent().loginSucess(resoult);
                                    PrefUtil.saveLoginInfo(param);
                                    DemoCache.setAccount(resoult.getData().getImAccount().getAccid());
                                    Map<UserInfoFieldEnum,Object> map = new HashMap<>(1);
                                    map.put(UserInfoFieldEnum.Name,resoult.getData().getNickname());
                                    map.put(UserInfoFieldEnum.AVATAR,resoult.getData().getAvatar());
                                    // The profile update's result is ignored; a failure here does
                                    // not affect the login outcome.
                                    NIMClient.getService(UserService.class).updateUserInfo(map).setCallback(new RequestCallbackWrapper<Void>() {
                                        @Override
                                        public void onResult(int code, Void result, Throwable exception) {

                                        }
                                    });
                                }

                                @Override
                                public void onFailed(int code) {
                                    // IM failure and exception both report the same message even
                                    // though the HTTP sign-in succeeded.
                                    getPresent().loginFailed("登录异常");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    getPresent().loginFailed("登录异常");
                                }
                            },resoult.getData().getImAccount().getAccid(),resoult.getData().getImAccount().getToken());
                            return;
                        }
                        getPresent().loginSucess(resoult);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().loginFailed(e.getMessage());
                    }
                });
    }

    @Override
    public void getCodeFail(String message) {

    }

    /**
     * Fire-and-forget: both success and failure of the logout request are ignored.
     */
    public void loginOut()
    {
        HttpController.getInstance().getService().setRequsetApi(api.requestLogout())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
    public void requestMineData() {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {

                    @Override
                    public void onSuccessBody(ResponseData<UserData> o) {
                        // The user is stored only for code 200; other codes and failures leave the
                        // app's user unchanged.
                        if (o.getCode() == 200) {
                            APP.getInstance().setUser(o.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
    public void getBg() {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getBg())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                            getPresent().setBackground(s);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // A background-fetch failure both shows a toast and is reported to the
                        // view as a login failure.
                        ToastUtils.showLong(e.getMessage());
                        getPresent().loginFailed(e.getMessage());
                    }
                });
    }

    /**
     * Retrofit endpoint definitions, relative to the HOST used at creation; each returns an
     * Observable of the raw Response.
     */
    interface API
    {
        @POST("api/v2/auth/signin")
        Observable<Response<NewAPPUser>> signin(@Body LoginRequestParameters loginRequestParameters);

        @GET("api/auth/signout")
        Observable<Response<String>> requestLogout();

        @GET("api/v2/my")
        Observable<Response<ResponseData<UserData>>> requestMineData();

        @GET("api/app/loginBg")
        Observable<Response<String>> getBg();
    }
}
