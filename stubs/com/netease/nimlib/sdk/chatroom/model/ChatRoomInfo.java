// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model): a chat room's details.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Only id and online count; the SDK's class also has a name.
 */
public class ChatRoomInfo implements Serializable {

    private final String roomId;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, int onlineUserCount) {
        this.roomId = roomId;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    @Override
    public String toString() {
        return "ChatRoomInfo{roomId='" + roomId + "', onlineUserCount=" + onlineUserCount + '}';
    }
}
