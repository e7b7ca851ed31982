// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomService): entering and
// leaving chat rooms and sending to them.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * Declares only four chat-room calls (enter, exit, send, fetch room info), where the SDK's
 * ChatRoomService also has calls such as fetching room members and pulling message history.
 */
public interface ChatRoomService {
    AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data);

    void exitChatRoom(String roomId);

    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId);
}
