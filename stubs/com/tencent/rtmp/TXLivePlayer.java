// Stand-in for Tencent's live SDK (com.tencent.rtmp.TXLivePlayer, not served by any registry).
// There is no stream: startPlay reports the start events (connected, stream begun, play begun)
// and stopPlay reports the play end, each to the play listener that is set when the event runs
// on the main looper. startPlay answers 0 for a non-empty address, -1 otherwise.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        this.url = playUrl;
        this.playing = true;
        report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected to " + playUrl);
        report(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "stream begun");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begun");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (playing) {
            playing = false;
            report(TXLiveConstants.PLAY_EVT_PLAY_END, "play ended");
        }
        url = null;
        return 0;
    }

    public int stopRecord() {
        return 0;
    }

    /** Delivers the event to whichever listener is set when it runs. */
    private void report(final int event, final String msg) {
        mainHandler.post(() -> {
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
                listener.onPlayEvent(event, bundle);
            }
        });
    }
}
