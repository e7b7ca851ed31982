package com.vellelio.juyiting.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder with OkHttp. The file is named after the last path segment of the
 * URL. Listeners are called on OkHttp's worker thread, not on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /** Downloads url into saveDir and reports progress (0 to 100), then the saved path. */
    public void download(String url, String saveDir, final OnDownloadListener listener) {
        fetch(url, saveDir, new Sink() {
            @Override
            public void progress(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void success(String path) {
                listener.onDownloadSuccess(path);
            }

            @Override
            public void failed() {
                listener.onDownloadFailed();
            }
        });
    }

    /** The same, with a position handed back so callers can tell parallel downloads apart. */
    public void download(String url, String saveDir, final int position, final OnDownloadWithPositionListener listener) {
        fetch(url, saveDir, new Sink() {
            @Override
            public void progress(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void success(String path) {
                listener.onDownloadSuccess(path, position);
            }

            @Override
            public void failed() {
                listener.onDownloadFailed();
            }
        });
    }

    private interface Sink {
        void progress(int progress);

        void success(String path);

        void failed();
    }

    private void fetch(final String url, final String saveDir, final Sink sink) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            sink.failed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sink.failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    sink.failed();
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, getNameFromUrl(url));
                byte[] buf = new byte[2048];
                long total = body.contentLength();
                long sum = 0;
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) sink.progress((int) (sum * 100 / total));
                    }
                    fos.flush();
                } catch (IOException e) {
                    sink.failed();
                    return;
                } finally {
                    response.close();
                }
                sink.success(file.getAbsolutePath());
            }
        });
    }

    private static String getNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) name = String.valueOf(url.hashCode());
        return name;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public interface OnDownloadWithPositionListener {
        void onDownloadSuccess(String path, int position);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
