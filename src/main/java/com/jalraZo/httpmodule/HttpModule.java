/*
 * Entry point the app calls at startup. init stores the context, which HttpService later reads for
 * its network check, and passes the context and debug flag on to OkHttpClient. The cookie methods
 * delegate to the cookie jar held there.
 */
package com.jalraZo.httpmodule;

import android.content.Context;

import com.jalraZo.httpmodule.cookies.ICookieJar;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class HttpModule {

    private static Context mContext;

    private HttpModule() {

    }

    public static void init(Context application, boolean debug) {
        mContext = application;
        OkHttpClient.init(application, debug);
    }


    public static void setCookiesManager(ICookieJar manager) {
        OkHttpClient.setCookiesManager(manager);
    }

    public static List<Cookie> getCookies(HttpUrl url) {
        return OkHttpClient.getCookies(url);
    }

    public static void removeAllCookies() {
        OkHttpClient.removeAllCookies();
    }

    public static Context getContext() {
        return mContext;
    }
}
