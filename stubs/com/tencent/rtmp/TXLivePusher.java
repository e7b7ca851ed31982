// Stand-in for Tencent's live SDK (com.tencent.rtmp.TXLivePusher, not served by any registry).
// There is no camera and no stream: startCameraPreview / startPusher report the start events
// (camera opened, connected, push begun) to the push listener on the main looper, and
// startPusher answers 0 for an rtmp:// address (-1 otherwise). A snapshot gives an empty bitmap.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private TXLivePushConfig config;
    private TXCloudVideoView previewView;
    private String url;
    private boolean pushing;
    private boolean paused;
    private boolean mute;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
        report(TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC, "camera opened");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        this.url = url;
        this.pushing = true;
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected to " + url);
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begun");
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        url = null;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void stopBGM() {
    }

    public void snapshot(final ITXSnapshotListener snapshotListener) {
        if (snapshotListener == null) {
            return;
        }
        mainHandler.post(() -> snapshotListener.onSnapshot(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    /** Delivers the event to whichever listener is set when it runs. */
    private void report(final int event, final String msg) {
        mainHandler.post(() -> {
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
                listener.onPushEvent(event, bundle);
            }
        });
    }
}
