// Stand-in for NetEase's live player (com.netease.neliveplayer.sdk.NELivePlayer, not served by
// any registry). There is no stream and no decoder: init only records the SDK settings; a player
// keeps its display surface and started/stopped state.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.view.SurfaceHolder;

public class NELivePlayer {

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    private static NESDKConfig sdkConfig;
    private static Context appContext;

    private SurfaceHolder display;
    private boolean playing;
    private boolean released;

    public static void init(Context context, NESDKConfig config) {
        appContext = context == null ? null : context.getApplicationContext();
        sdkConfig = config;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    public void start() {
        if (!released) {
            playing = true;
        }
    }

    public void reset() {
        playing = false;
        display = null;
    }

    public void release() {
        playing = false;
        released = true;
        display = null;
    }
}
