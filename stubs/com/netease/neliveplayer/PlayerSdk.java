// Stand-in for NetEase's live player SDK (com.netease.neliveplayer.PlayerSdk, not served by any
// registry): the process-wide player state that its logging and upload-log store read.
package com.netease.neliveplayer;

import android.content.Context;

public final class PlayerSdk {

    public interface LogListener {
        void onLog(int priority, String tag, String msg);
    }

    private static Context context;
    private static LogListener logListener;

    private PlayerSdk() {
    }

    public static void init(Context ctx, LogListener listener) {
        context = ctx == null ? null : ctx.getApplicationContext();
        logListener = listener;
    }

    public static Context getContext() {
        return context;
    }

    public static LogListener getLogListener() {
        return logListener;
    }
}
