// Stand-in for NetEase's live player SDK (com.netease.neliveplayer.proxy.uploadlog, not served by
// any registry): one row of the player's upload-log table (see UploadLogStore).
package com.netease.neliveplayer.proxy.uploadlog;

public class UploadLogEntry {
    public int id;
    public String sdkInfo;
    public String sdkLog;
    public int status;
    public String createTime;
}
