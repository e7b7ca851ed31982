/*
 * Holds the source ID, appkey and SDK version of the integrating product, set only by the
 * constructor; these fill the nt-source, nt-appkey and nt-version request headers.
 */
package com.netease.LSMediaCapture.dc.sdk.model;

import android.text.TextUtils;

import com.netease.LSMediaCapture.dc.common.log.Logger;

/*
 * Product info, internal used
 */
public class ProductInfo {

    /**
     * 接入方ID
     */
    private String source;

    /**
     * 接入方的appkey
     */
    private String appKey;

    /**
     * 接入SDK版本
     */
    private String version;

    public ProductInfo(String source, String appKey, String version) {
        this.source = source;
        this.appKey = appKey;
        this.version = version;
    }

    public String getSource() {
        return source;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getVersion() {
        return version;
    }

    /**
     * 是否合法（source不能为空）
     */
    public boolean isValid() {
        // A source counts as empty when it is null or ""; appKey and version are not checked.
        boolean invalid = TextUtils.isEmpty(source);
        if (invalid) {
            Logger.warn("invalid product info, p=" + toString());
        }
        return !invalid;
    }
}
