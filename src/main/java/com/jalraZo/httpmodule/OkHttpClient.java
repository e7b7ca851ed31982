/*
 * Static holder for the app's shared okhttp3 client. HttpModule supplies the context, debug flag
 * and cookie jar. getHttpClient then builds the client on first use with fixed timeouts, a 10 MB
 * disk cache in the app cache directory, that cookie jar and, in debug, a body-level logging
 * interceptor. Because the client is built only once, init and setCookiesManager must run before
 * the first getHttpClient call; later changes do not reach it. Cookie reads and removal go
 * straight to the stored jar.
 */
package com.jalraZo.httpmodule;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalraZo.httpmodule.cookies.ICookieJar;
import com.jalraZo.httpmodule.interceptor.HttpLoggingInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class OkHttpClient {
    public static final String GZIP_KEY = "X-APP-GZIP";
    private static final OkHttpClient ourInstance = new OkHttpClient();
    private static okhttp3.OkHttpClient httpClient;
    private static ICookieJar cookiesManager;
    private static boolean debug;
    static Context context;

    public static OkHttpClient getInstance() {
        return ourInstance;
    }

    private OkHttpClient() {

    }


    protected static void init(Context application, boolean debug) {
        OkHttpClient.debug = debug;
        context = application;
    }


    private static Context getContext() {
        return context;
    }


    static void setCookiesManager(ICookieJar manager) {
        cookiesManager = manager;
    }


    static List<Cookie> getCookies(HttpUrl url) {
        return cookiesManager.loadForRequest(url);
    }

    public static void removeAllCookies() {
        cookiesManager.removeAll();
    }


    /**
     * Synchronized so that concurrent first calls build just one client.
     */
    public synchronized okhttp3.OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = getClient();
        }
        return httpClient;
    }


    @NonNull
    private okhttp3.OkHttpClient getClient() {
        okhttp3.OkHttpClient.Builder builder =
                new okhttp3.OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .cache(provideCache())
                        .cookieJar(cookiesManager)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)

                ;


        // Logging is added only in debug, because BODY level logs full headers and bodies.
        if (isDebug()) {
            builder.addInterceptor(getHttpLoggingInterceptor());
        }

        return builder.build();


    }


    /**
     * 获取OkHttp打印拦截器
     *
     * @return OkHttp打印拦截器
     */
    @NonNull
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static boolean isDebug() {
        return debug;
    }


    private Cache provideCache() {
        // 10 * 1024 * 1024 = 10,485,760 bytes, read from the context given to init.
        return new Cache(context.getApplicationContext().getCacheDir(),
                10 * 1024 * 1024); // 10 MB
    }


}
