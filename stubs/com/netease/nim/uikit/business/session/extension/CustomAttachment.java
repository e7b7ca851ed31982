// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit, not served by any registry): base of
// the app's custom message attachments; toJson is the attachment's fields as JSON.
package com.netease.nim.uikit.business.session.extension;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
