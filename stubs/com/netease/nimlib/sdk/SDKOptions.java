// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.SDKOptions): start-up options of
// NIMClient.init (the stand-in needs none; null means defaults).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
