// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.model): anti-spam settings of a
// message (no checking happens in the stand-in).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
    public String content;
    public String antiSpamConfigId;
}
