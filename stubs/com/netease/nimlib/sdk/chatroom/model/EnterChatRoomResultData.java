// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model): the answer to entering a
// chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {

    private final String roomId;
    private final ChatRoomInfo roomInfo;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, ChatRoomInfo roomInfo, ChatRoomMember member) {
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        this.member = member;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public ChatRoomMember getMember() {
        return member;
    }

    @Override
    public String toString() {
        return "EnterChatRoomResultData{roomId='" + roomId + "', roomInfo=" + roomInfo + ", member=" + member + '}';
    }
}
