// Stand-in for MobPush (com.mob.pushsdk): a custom (in-app, not shown) push message.
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushCustomMessage implements Serializable {

    private String messageId;
    private String content;
    private HashMap<String, String> extrasMap;
    private long timestamp;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MobPushCustomMessage{messageId='" + messageId + "', content='" + content
                + "', extrasMap=" + extrasMap + ", timestamp=" + timestamp + '}';
    }
}
