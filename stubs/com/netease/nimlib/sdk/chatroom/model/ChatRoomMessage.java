// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage): a
// chat-room message.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
    CustomChatRoomMessageConfig getChatRoomConfig();

    void setChatRoomConfig(CustomChatRoomMessageConfig config);

    ChatRoomMessageExtension getChatRoomMessageExtension();
}
