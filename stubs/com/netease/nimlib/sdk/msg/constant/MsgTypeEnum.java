// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.constant): kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef,
    text,
    image,
    audio,
    video,
    location,
    file,
    notification,
    tip,
    custom
}
