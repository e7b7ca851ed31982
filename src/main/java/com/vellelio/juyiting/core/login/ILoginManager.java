/*
 * Contract for login state: reading and storing the token and user, opening the login screen from
 * an activity, fragment or context, and logging out.
 */
package com.vellelio.juyiting.core.login;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.UserToken;

public interface ILoginManager {
    boolean isLogin();

    <K extends UserToken> K getToken();

    APPUser getUser();

    void setUser(APPUser user);

    <K extends UserToken> K setToken(K token);

    void toLogin(Activity activity, int requestCode);

    void toLogin(Fragment fragment, int requestCode);

    void toLogin(Context context);

    void loginOut();
}
