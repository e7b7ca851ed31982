/*
 * Times each call through the interceptor chain and writes its lines to logcat under the tag
 * "OkHttp". The level is volatile, so it can be changed while requests are running.
 */
package com.jalraZo.httpmodule.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Logs each request and its reply to logcat: the lines at BASIC, headers too at HEADERS, and the
 * bodies at BODY.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is read or logged, and the request goes on untouched.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            Log.d(TAG, request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            // The request body is copied into a separate Buffer for logging. Unlike the reply
            // body, it is logged in full with no size cap.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Converts nanoseconds to milliseconds by integer division, so 2,500,000 ns logs as 2ms.
        long ms = (System.nanoTime() - start) / 1000000;
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            Log.d(TAG, response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies at most 64 KiB without consuming the body, so later converters still
            // read the full reply. Longer bodies are logged cut short.
            Log.d(TAG, response.peekBody(MAX_BODY).string());
        }
        return response;
    }
}
