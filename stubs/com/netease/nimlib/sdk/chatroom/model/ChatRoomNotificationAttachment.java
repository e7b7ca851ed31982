// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.chatroom.model): the attachment of a
// chat-room notification (member entered / left ...). The stand-in sends one to the room's
// observers when an account enters the room.
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomNotificationAttachment implements MsgAttachment {

    private NotificationType type = NotificationType.undefined;
    private String operator;
    private String operatorNick;
    private ArrayList<String> targets = new ArrayList<>();
    private ArrayList<String> targetNicks = new ArrayList<>();
    private Map<String, Object> extension;

    public ChatRoomNotificationAttachment() {
    }

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
        if (operator != null) {
            targets.add(operator);
            targetNicks.add(operatorNick);
        }
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        Map<String, Object> m = new HashMap<>();
        // The id here is the enum's ordinal, while the SDK's notification types carry their own
        // numeric values.
        m.put("id", type.ordinal());
        m.put("operator", operator);
        m.put("opeNick", operatorNick);
        m.put("target", targets);
        m.put("tarNick", targetNicks);
        m.put("ext", extension);
        return new Gson().toJson(m);
    }
}
