// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.constant): delivery state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
