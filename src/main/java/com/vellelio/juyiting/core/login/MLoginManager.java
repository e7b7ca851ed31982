/*
 * Holds the signed-in session. The token is rebuilt from two cookies for the configured host, and
 * the user is cached in memory and saved as JSON in its own preferences file. Saving a user also
 * sets the push alias and turns push on or off. loginOut undoes all of this, ends the
 * instant-messaging session and posts a logout event.
 */
package com.vellelio.juyiting.core.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.mob.pushsdk.MobPush;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.jalraZo.httpmodule.HttpModule;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.UserToken;
import com.vellelio.juyiting.broadcast.CommonEvent;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

public class MLoginManager implements ILoginManager {
    /**
     * Preferences file for this class; loginOut clears all of it.
     */
    private static final String USER_SP_NAME = "_user";
    /**
     * Cookie names matched ignoring case in getToken: the ".sig" name fills the assets token and
     * the other fills the refresh token.
     */
    private static final String REFRESH_TOKEN = "yfg:sess";
    private static final String ASSETS_TOKEN = "yfg:sess.sig";
    private final SPUtils mSpUtils;

    private APPUser mUser;
    private UserToken mToken;
    private Context mContext;

    public MLoginManager(Context context) {
        this.mContext = context;
        mSpUtils = SPUtils.getInstance(USER_SP_NAME);
    }

    @Override
    public boolean isLogin() {
        // No null check is needed, because getToken always returns a token object.
        UserToken userToken = getToken();
        return userToken.persistent();
    }

    /**
     * 获取存储的Token
     */
    @NonNull
    @Override
    public <K extends UserToken> K getToken() {
        // The cached token is kept only while persistent() is true. Otherwise a new one is filled
        // from whichever of the two cookies exist, so a token that is not persistent is rebuilt on
        // every call.
        if (mToken == null || !mToken.persistent()) {
            mToken = new UserToken();
            List<Cookie> cookies = HttpModule.getCookies(HttpUrl.parse(Contain.HTTPCONFIG.HOST));
            if (cookies != null) {
                for (Cookie each : cookies) {
                    if (ASSETS_TOKEN.equalsIgnoreCase(each.name())) {
                        mToken.setAssetsToken(each);
                    } else if (REFRESH_TOKEN.equalsIgnoreCase(each.name())) {
                        mToken.setRefreshToken(each);
                    }
                }
            }

        }
        // Unchecked cast. A rebuilt token is a plain UserToken, so a K other than UserToken
        // matches only if setToken stored that type.
        return (K) mToken;
    }

    /**
     * 获取存储的用户信息
     */
    @Nullable
    @Override
    public APPUser getUser() {
        String json = null;
        // Read from preferences only while nothing is cached; returns null when no user was saved.
        if (mUser == null) {
            json = mSpUtils.getString("USER");
            if (!TextUtils.isEmpty(json)) {
                mUser = JSON.parseObject(json, APPUser.class);
                if (mUser == null) {
                    mUser = new APPUser();
                }
            }
        }
        return mUser;
    }

    @Override
    public <K extends UserToken> K setToken(K token) {
        // Only the in-memory token changes. If it is not persistent, the next getToken replaces it
        // from cookies.
        mToken = token;
        return (K) mToken;
    }

    @Override
    public void setUser(APPUser user) {
        mUser = user;
        // user must not be null, since settingUser reads its id and settings.
        String json = JSON.toJSONString(user);
        mSpUtils.put("USER", json);
        settingUser(user);
    }

    @Override
    public void toLogin(Activity activity, int requestCode) {
        ARouter.getInstance().build("/visitor/login").navigation(activity, requestCode);
    }

    @Override
    public void toLogin(Fragment fragment, int requestCode) {
        if (fragment != null && fragment.getActivity() != null) {
            // Started with startActivityFromFragment so the result, with requestCode, is delivered
            // to this fragment.
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.getActivity().startActivityFromFragment(fragment, intent, requestCode);
        }
    }

    @Override
    public void toLogin(Context context) {
        if (context != null) {
            ARouter.getInstance().build("/visitor/login").navigation(context);
        }
    }

    private void settingUser(APPUser user) {
        MobPush.setAlias(user.getId());
        if (user.getSettings().isNotify()) {
            MobPush.restartPush();
        } else {
            MobPush.stopPush();
        }
    }

    /**
     * 登出
     */
    @Override
    public void loginOut() {
        // Cookies are removed first, so any later getToken builds a token with no cookies.
        HttpModule.removeAllCookies();
        MobPush.deleteAlias();
        mToken = null;
        mUser = null;
        mSpUtils.clear();
        NIMClient.getService(AuthService.class).logout();
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGOUT_REFRENSH));
    }

}
