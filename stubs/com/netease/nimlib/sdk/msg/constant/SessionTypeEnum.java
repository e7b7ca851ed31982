// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.constant): kinds of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P,
    Team,
    System,
    ChatRoom
}
