// Stand-in for Tencent's live SDK (com.tencent.rtmp.TXLivePushConfig): push settings, only kept.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Only stores the push settings; unlike the SDK, nothing reads them, so no pusher or camera
 * changes.
 */
public class TXLivePushConfig {

    private int hardwareAcceleration;
    private Bitmap pauseImg;
    private int pauseImgTime;
    private int pauseImgFps;
    private int pauseFlag;
    private int videoResolution;
    private boolean autoAdjustBitrate;
    private boolean touchFocus = true;
    private boolean enableAEC;

    public void setHardwareAcceleration(int mode) {
        this.hardwareAcceleration = mode;
    }

    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseImgTime = time;
        this.pauseImgFps = fps;
    }

    public void setPauseFlag(int flag) {
        this.pauseFlag = flag;
    }

    public void setVideoResolution(int resolution) {
        this.videoResolution = resolution;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        this.autoAdjustBitrate = enable;
    }

    public void setTouchFocus(boolean enable) {
        this.touchFocus = enable;
    }

    public void enableAEC(boolean enable) {
        this.enableAEC = enable;
    }
}
