/*
 * Keeps cookies from HTTP responses in a persistent store that later requests read from, and
 * copies persistent cookies into the web-view CookieManager so pages in a web view share them.
 * saveFromResponse adds each cookie to the store, then mirrors it. loadForRequest reads only the
 * store. removeAll clears both the store and the web-view cookies.
 */
package com.vellelio.juyiting.web;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.jalraZo.httpmodule.cookies.ICookieJar;
import com.jalraZo.httpmodule.cookies.PersistentCookieStore;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookiesManager implements ICookieJar {
    private final PersistentCookieStore cookieStore;
    private final CookieManager cookieManager;

    private Context mContext;

    public CookiesManager(Context context) {
        // 1. cookies 持久化
        cookieStore = new PersistentCookieStore(context.getApplicationContext());
        // 2. 获取系统cookies管理器
        cookieManager = CookieManager.getInstance();
        // Turns on cookie acceptance on the shared manager, so that cookies written by saveCookies
        // are kept.
        cookieManager.setAcceptCookie(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list returns early, and nothing is stored or mirrored.
        if (cookies == null || cookies.size() <= 0) return;
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
            saveCookies(url, cookie);
        }
    }

    /**
     * 保存cookies,同步到系统cookies
     *
     * @param url
     * @param cookie
     */
    private void saveCookies(HttpUrl url, Cookie cookie) {
        String urlString = url.scheme() + "://" + url.host();
        // Session cookies go only to the persistent store and never reach the web view.
        if (cookie.persistent()) {
            cookieManager.setCookie(urlString, cookie.toString());
            // Before API 21 the older sync manager writes the cookies out. From API 21 on, flush
            // does it.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The web-view cookies are not read here.
        return cookieStore.get(url);
    }

    /**
     * 移除所有cookies
     */
    @Override
    public void removeAll() {
        cookieStore.removeAll();

        if (cookieManager != null) {
            cookieManager.removeAllCookie();
        }
    }
}
