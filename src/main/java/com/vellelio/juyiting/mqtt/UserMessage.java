package com.vellelio.juyiting.mqtt;

/**
 * A live room's user event on "/live/{room}/users", as JSON: type "enter" (message is the
 * newcomer's name) or "count" (message is the number of viewers online).
 */
public class UserMessage {

    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
