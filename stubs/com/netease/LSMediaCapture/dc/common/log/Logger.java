// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc):
// its logger, writing to android.util.Log.
package com.netease.LSMediaCapture.dc.common.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "LSMediaCapture.dc";

    private Logger() {
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
