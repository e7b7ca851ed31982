package com.vellelio.juyiting.helper.nimsdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.vellelio.juyiting.im.DemoCache;

import java.util.List;

/**
 * Turns chat-room notifications (members entering, leaving, being muted...) into the text shown in
 * the live room. The text leaves out who it is about: callers put the target nicks before it.
 */
public class ChatRoomNotificationHelper {

    /** The text for the notification's type, "" for types that are not shown. */
    public static String getNotificationTextWithTargets(ChatRoomNotificationAttachment attachment) {
        if (attachment == null || attachment.getType() == null) return "";
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return "进入直播间";
            case ChatRoomMemberExit:
                return "离开了直播间";
            case ChatRoomMemberBlackAdd:
                return "被加入黑名单";
            case ChatRoomMemberBlackRemove:
                return "被移出黑名单";
            case ChatRoomMemberMuteAdd:
            case ChatRoomMemberTempMuteAdd:
                return "被禁言";
            case ChatRoomMemberMuteRemove:
            case ChatRoomMemberTempMuteRemove:
                return "被解除禁言";
            case ChatRoomMemberKicked:
                return "被踢出直播间";
            case ChatRoomClose:
                return "直播间已关闭";
            default:
                return "";
        }
    }

    /** The nicks of the members the notification is about, joined by "、" (accounts when no nick). */
    public static String getTargetNicks(ChatRoomNotificationAttachment attachment) {
        if (attachment == null) return "";
        List<String> nicks = attachment.getTargetNicks();
        List<String> accounts = attachment.getTargets();
        StringBuilder sb = new StringBuilder();
        int count = Math.max(nicks == null ? 0 : nicks.size(), accounts == null ? 0 : accounts.size());
        for (int i = 0; i < count; i++) {
            String nick = nicks != null && i < nicks.size() ? nicks.get(i) : null;
            if (TextUtils.isEmpty(nick) && accounts != null && i < accounts.size()) nick = accounts.get(i);
            if (TextUtils.isEmpty(nick)) continue;
            if (sb.length() > 0) sb.append("、");
            sb.append(nick);
        }
        return sb.toString();
    }

    /** Whether the logged-in IM account is among the notification's targets. */
    public static boolean isYourSeft(ChatRoomNotificationAttachment attachment) {
        String account = DemoCache.getAccount();
        return attachment != null && attachment.getTargets() != null && !TextUtils.isEmpty(account)
                && attachment.getTargets().contains(account);
    }
}
