package com.vellelio.juyiting.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads local images, audio and video to Qiniu storage and hands back the storage keys, in the
 * order of the paths given, once every file is done. A file that failed to upload has an empty
 * key. The listener runs on the main thread.
 * <p>
 * Settings (system properties): {@value #HOST_PROPERTY} is the upload host ("host:port", or a URL
 * whose host and port are used); without it the host of {@value #BACKEND_PROPERTY} (the backend
 * address) is used. Uploads go over plain http to that host. The upload token is signed here from
 * the access key {@value #AK_PROPERTY}, secret key {@value #SK_PROPERTY} and bucket
 * {@value #BUCKET_PROPERTY}.
 */
public class UploadQiNiuUtils {

    private static final String TAG = "UploadQiNiuUtils";

    public static final String HOST_PROPERTY = "juyiting.upload";
    public static final String BACKEND_PROPERTY = "juyiting.host";
    public static final String AK_PROPERTY = "juyiting.upload.ak";
    public static final String SK_PROPERTY = "juyiting.upload.sk";
    public static final String BUCKET_PROPERTY = "juyiting.upload.bucket";

    /** Media types of UploadFile: the folder the key is made under. */
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private static final long TOKEN_LIFETIME_S = 3600;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static UploadManager uploadManager;

    static {
        // No upload statistics are recorded or sent anywhere.
        Config.isRecord = false;
        Config.isUpload = false;
    }

    /** Gets the storage keys of the uploaded files. */
    public interface OnUploadListener {
        void upload(String[] keys);
    }

    /** The same as OnUploadListener under another name. */
    public interface UploadListener extends OnUploadListener {
        void onUploadComplereted(String[] keys);

        @Override
        default void upload(String[] keys) {
            onUploadComplereted(keys);
        }
    }

    /** The same as OnUploadListener under another name. */
    public interface OnUploadCallback extends OnUploadListener {
        void onUploadOver(String[] keys);

        @Override
        default void upload(String[] keys) {
            onUploadOver(keys);
        }
    }

    public static void UploadImage(String path, OnUploadListener listener) {
        upload(Collections.singletonList(path), TYPE_IMAGE, listener);
    }

    public static void UploadImage(List<String> paths, OnUploadListener listener) {
        upload(paths, TYPE_IMAGE, listener);
    }

    public static void UploadImage(String[] paths, OnUploadListener listener) {
        upload(Arrays.asList(paths), TYPE_IMAGE, listener);
    }

    public static void UploadFile(String path, int type, OnUploadListener listener) {
        upload(Collections.singletonList(path), type, listener);
    }

    public static void UploadFile(List<String> paths, int type, OnUploadListener listener) {
        upload(paths, type, listener);
    }

    private static void upload(final List<String> paths, int type, final OnUploadListener listener) {
        final String[] keys = new String[paths.size()];
        if (paths.isEmpty()) {
            listener.upload(keys);
            return;
        }
        final int[] left = {paths.size()};
        String token = uploadToken();
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            final String path = paths.get(i);
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                Log.w(TAG, "no file at " + path);
                keys[index] = "";
                if (--left[0] == 0) {
                    listener.upload(keys);
                }
                continue;
            }
            manager().put(new File(path), makeKey(path, type), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        keys[index] = key;
                    } else {
                        Log.w(TAG, "upload of " + path + " failed: " + info);
                        keys[index] = "";
                    }
                    if (--left[0] == 0) {
                        listener.upload(keys);
                    }
                }
            }, null);
        }
    }

    private static synchronized UploadManager manager() {
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{uploadHost()}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /** "host:port" of the upload service. */
    private static String uploadHost() {
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            host = System.getProperty(BACKEND_PROPERTY, "127.0.0.1");
        }
        host = host.trim();
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        int slash = host.indexOf('/');
        return slash >= 0 ? host.substring(0, slash) : host;
    }

    /** e.g. "image/20240131/3f2a...c1.jpg". */
    private static String makeKey(String path, int type) {
        String folder = type == TYPE_AUDIO ? "audio" : type == TYPE_VIDEO ? "video" : "image";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String ext = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/')) {
                ext = path.substring(dot);
            }
        }
        return folder + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /** A Qiniu upload token: ak:urlsafe_b64(hmac_sha1(sk, policy)):policy, policy = urlsafe_b64(json). */
    private static String uploadToken() {
        String ak = System.getProperty(AK_PROPERTY, "standin-ak");
        String sk = System.getProperty(SK_PROPERTY, "standin-sk");
        String bucket = System.getProperty(BUCKET_PROPERTY, "juyiting");
        try {
            JSONObject policy = new JSONObject();
            policy.put("scope", bucket);
            policy.put("deadline", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S);
            String encodedPolicy = urlSafeBase64(policy.toString().getBytes(UTF_8));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sk.getBytes(UTF_8), "HmacSHA1"));
            String sign = urlSafeBase64(mac.doFinal(encodedPolicy.getBytes(UTF_8)));
            return ak + ":" + sign + ":" + encodedPolicy;
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot make upload token", e);
        }
    }

    private static String urlSafeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
