// Stand-in for Tencent's live SDK (com.tencent.rtmp.TXLivePlayConfig): play settings, only kept.
package com.tencent.rtmp;

/**
 * Only stores the play settings; unlike the SDK, nothing reads them.
 */
public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime;
    private float minAutoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;
    private boolean enableAEC;

    public void setAutoAdjustCacheTime(boolean enable) {
        this.autoAdjustCacheTime = enable;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }

    public void enableAEC(boolean enable) {
        this.enableAEC = enable;
    }
}
