// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc):
// the process-wide SDK state that request headers are built from.
package com.netease.LSMediaCapture.dc.core;

import android.content.Context;

import com.netease.LSMediaCapture.dc.sdk.model.ProductInfo;

public final class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    public Context context;
    public ProductInfo productInfo;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }
}
