// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model): one member of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Four fixed fields; the SDK member also has role, mute and online state.
 */
public class ChatRoomMember implements Serializable {

    private final String roomId;
    private final String account;
    private final String nick;
    private final String avatar;

    public ChatRoomMember(String roomId, String account, String nick, String avatar) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        return "ChatRoomMember{roomId='" + roomId + "', account='" + account + "', nick='" + nick + "'}";
    }
}
