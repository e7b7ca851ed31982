/*
 * Holds a response code, a play count and a message in a Serializable bean; the ints read 0 and
 * the message null until set.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class ReplayViewBean implements Serializable{

    private int code;
    private int playCount;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
