// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.attachment): the attachment of a
// message, as JSON for sending.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
