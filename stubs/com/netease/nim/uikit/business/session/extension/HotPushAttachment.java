// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit): the attachment of a live room's
// "hot push" custom message (type code and its JSON data).
package com.netease.nim.uikit.business.session.extension;

public class HotPushAttachment extends CustomAttachment {

    private int type;
    private Object data;

    public HotPushAttachment() {
    }

    public HotPushAttachment(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
