// Stand-in for NetEase's live player SDK (com.netease.neliveplayer.sdk, not served by any
// registry): the SDK settings passed to NELivePlayer.init.
package com.netease.neliveplayer.sdk;

public class NESDKConfig {
    /** Whether the player may ask its dynamic-load service for native libraries (never here). */
    public boolean supportDecodeListener;
}
