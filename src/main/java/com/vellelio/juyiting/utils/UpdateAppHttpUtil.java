/*
 * Implements the update library's HttpManager on one shared OkHttp client. asyncGet puts the
 * parameters in the query string and asyncPost puts them in a form body; both hand the request to
 * text(), which runs it in the background and delivers the body on the main thread. download
 * streams the response into path/fileName, posting progress per chunk and then the file or an
 * error.
 */
package com.vellelio.juyiting.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update checker's HTTP on OkHttp: GET and POST for the version check, and the APK download.
 * Callbacks run on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * One client for all instances, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls back on its own worker threads; every result goes through this main-looper
     * handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // HttpUrl.parse returns null for text that is not an http or https URL, which is reported
        // through onError instead of throwing.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        // addQueryParameter encodes each pair and keeps any query already present in the url.
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        text(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an unreadable URL; catching
            // it turns that into onError.
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e.getMessage());
            return;
        }
        text(request, callBack);
    }

    private void text(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                // The body is read whole into a string on the worker thread and closed by
                // try-with-resources.
                try (ResponseBody b = response.body()) {
                    body = b == null ? "" : b.string();
                }
                // A non-2xx response still has its body read, but it is passed to onError, so the
                // server's error text becomes the message.
                final boolean ok = response.isSuccessful();
                MAIN.post(() -> {
                    if (ok) callBack.onResponse(body);
                    else callBack.onError(body);
                });
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // onBefore runs at once on the caller's thread, before the URL is checked, so a bad URL
        // gives onBefore followed by onError.
        callback.onBefore();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(e.getMessage());
            return;
        }
        final File dir = new File(path);
        final File file = new File(dir, fileName);
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Turns a failed status or a missing body into an IOException, such as "HTTP
                    // 404", so the single catch below reports it.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    if (!dir.exists()) dir.mkdirs();
                    // contentLength is -1 when the length is unknown, in which case progress stays
                    // 0.
                    final long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // For example, 8192 bytes of a 1,000,000-byte file gives 0.008192; the
                            // value is final per chunk so the posted lambda can capture it.
                            final float progress = total > 0 ? (float) sum / total : 0;
                            MAIN.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when
                    // onResponse sees it.
                    MAIN.post(() -> callback.onResponse(file));
                } catch (final IOException e) {
                    MAIN.post(() -> callback.onError(e.getMessage()));
                }
            }
        });
    }
}
