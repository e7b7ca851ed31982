/*
 * Holds the ResultCallback interface used by the response handlers, a lazily created singleton,
 * and a static builder for the HTTP headers sent with each request. Header values come from the
 * SDK context's product info, the device IDs and the clock.
 */
package com.netease.LSMediaCapture.dc.protocol;

import android.content.Context;
import android.os.Build;

import com.netease.LSMediaCapture.dc.core.SdkContext;
import com.netease.LSMediaCapture.dc.device.util.DeviceIdUtils;
import com.netease.LSMediaCapture.dc.sdk.model.ProductInfo;

import java.util.HashMap;
import java.util.Map;

public final class RequestHeaders {

    /**
     * onSuccess carries a typed result; onFailure carries a code and a message that may be null.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);
        void onFailure(int code, String cause);
    }

    private static RequestHeaders instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RequestHeaders getInstance() {
        if (instance == null) {
            instance = new RequestHeaders();
        }
        return instance;
    }

    public static Map<String, String> buildHeaders() {
        // build headers
        Map<String, String> headers = new HashMap<>(6);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        ProductInfo p = SdkContext.getInstance().productInfo;
        // Without product info only Content-Type is sent; otherwise ten more entries are added,
        // and some values, such as nt-appid when there is no context, may be null.
        if (p != null) {
            headers.put("nt-source", p.getSource());
            headers.put("nt-appkey", p.getAppKey());
            Context context = SdkContext.getInstance().context;
            headers.put("nt-appid", null == context ? null : context.getPackageName());
            headers.put("nt-system", "2");
            headers.put("nt-deviceid", DeviceIdUtils.getDeviceId(SdkContext.getInstance().context));
            headers.put("nt-deviceid2", DeviceIdUtils.getAltDeviceId(SdkContext.getInstance().context));
            headers.put("nt-deviceid3", Build.SERIAL);
            headers.put("nt-version", p.getVersion());
            // Milliseconds since the epoch, taken afresh on each call.
            headers.put("nt-time", String.valueOf(System.currentTimeMillis()));
            // when http post gzip data(header: "Content-Encoding"
            headers.put("Content-Encoding", "gzip");
        }
        return headers;
    }

}
