// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.model.RecentContact): one row of the
// recent-sessions list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getContent();

    MsgTypeEnum getMsgType();

    int getUnreadCount();

    long getTime();
}
