// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.constant.NotificationType in the SDK,
// here next to the chat-room notification): kinds of chat-room notification.
package com.netease.nimlib.sdk.chatroom.model;

public enum NotificationType {
    undefined,
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberBlackAdd,
    ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomCommonAdd,
    ChatRoomCommonRemove,
    ChatRoomClose,
    ChatRoomInfoUpdated,
    ChatRoomMemberKicked,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomMyRoomRoleUpdated,
    ChatRoomQueueChange,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted
}
