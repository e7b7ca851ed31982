// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model): per-message switches of
// a chat-room message.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class CustomChatRoomMessageConfig implements Serializable {
    public boolean skipHistory = false;
}
