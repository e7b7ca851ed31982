/*
 * Presenter for the settings screen: it logs out, and links or unlinks a WeChat or QQ account for
 * the signed-in user. Every request goes through HttpController with a MeAPI created in the
 * constructor, and each result reaches the view through one SettingView success or failure
 * callback. Linking runs in steps. First, doThirdPartyLogin authorizes with the platform through
 * UMShareAPI. Then checkBindingStatus asks the server about the openid and hands the prepared
 * BindingBean to the view, while doBinding sends the bind as its own call.
 */
package com.vellelio.juyiting.mvp.setting;

import android.app.Activity;
import android.text.TextUtils;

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
import com.vellelio.juyiting.bean.BindingBean;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingView> {
    /**
     * Retrofit service for the user endpoints, created once per presenter and shared by every
     * request below.
     */
    private MeAPI Api;

    public SettingPresenter(SettingView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);

    }

    /**
     * 退出登录
     */
    public void logout() {
        // The response body is never read: any successful answer counts as logged out, and a
        // failure passes the exception message to the view.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestLogout())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        getView().logoutSuccess();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().logoutFail(httpException.getMessage());
                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param share_media 登录方式
     */
    public void doThirdPartyLogin(final SHARE_MEDIA share_media) {
        // getView() is cast to Activity, so the view must be an Activity; otherwise the cast
        // throws ClassCastException before authorization starts.
        UMShareAPI.get(getContext()).getPlatformInfo((Activity) getView(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null map, or a platform other than WEIXIN or QQ, falls through to the failure
                // toast at the end.
                if (map != null) {
                    String accessToken = map.get("accessToken");
                    String openid = map.get("openid");
                    // A missing or empty token or openid ends the flow silently, with no toast and
                    // no view callback.
                    if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openid)) {
                        return;
                    }
                    // The user data and its user are dereferenced without null checks, so both
                    // must be present whenever authorization succeeds.
                    UserData data = APP.getInstance().getUser_2();
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        // The platform access token is passed as the unionId argument, so it also
                        // becomes the BindingBean's unionId.
                        checkBindingStatus("wechat", openid, accessToken, data.getUser().getPhone());
                        return;
                    }
                    if (share_media == SHARE_MEDIA.QQ) {
                        checkBindingStatus("qq", openid, accessToken, data.getUser().getPhone());
                        return;
                    }
                }
                ToastUtils.showShort("授权失败");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("授权取消");

            }
        });
    }

    /**
     * 检测授权状态
     */
    public void checkBindingStatus(final String source, final String openId, final String unionId, String phone) {
        // Built before the request and captured by the callback, so the view gets back the same
        // source, openId, unionId and phone that were sent.
        final BindingBean bindingBean = new BindingBean(source, openId, unionId, phone);
        HttpController.getInstance().getService()
                .setRequsetApi(Api.checkBindingStatus(source, openId, unionId, "android", phone, "s"))
                .call(new HttpResponseBodyCall<BindingStatusBean>() {
                    @Override
                    public void onSuccessBody(BindingStatusBean bindingStatusBean) {
                        // Only code 200 counts as a successful check. Any other code goes to
                        // checkBindingFail with the server message, which is the same callback a
                        // network failure reaches with the exception message.
                        if (bindingStatusBean.getCode() == 200) {
                            getView().checkBindingSuccess(bindingStatusBean, bindingBean);
                        } else {
                            getView().checkBindingFail(bindingStatusBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().checkBindingFail(httpException.getMessage());
                    }
                });
    }

    /**
     * 绑定第三方账号
     */
    public void doBinding(final String source, String openid, String unionid) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.doBinding(source, openid, unionid, "android"))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // Every outcome echoes source back so the view can tell which platform
                        // answered; code 200 hands over the data string, and any other code hands
                        // over the server message.
                        if (stringResponseData.getCode() == 200) {
                            getView().bindingSuccess(stringResponseData.getData(), source);
                        } else {
                            getView().bindingFail(stringResponseData.getMessage(), source);
                        }
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().bindingFail(httpException.getMessage(), source);
                    }
                });
    }

    /**
     * 解除授权; then, when not null, runs once the server has answered, either way.
     */
    public void unBinding(final String source, final String openid, final Runnable then) {
        // openid is compared with equals in both callbacks, so a null openid throws inside the
        // callback instead of reaching the view.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.unBinding(source, openid))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        // The view hears back only when openid is empty; with a non-empty openid,
                        // success and failure both end here without a view callback.
                        if (openid.equals("")) {
                            getView().unBindingSuccess(s, source);
                        }
                        // then runs after any view callback, on success and failure alike; for
                        // example, with openid "" and a failed request, unBindingFail is called
                        // first and then then.run().
                        if (then != null) then.run();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        if (openid.equals("")) {
                            getView().unBindingFail(httpException.getMessage(), source);
                        }
                        if (then != null) then.run();
                    }
                });
    }
}
