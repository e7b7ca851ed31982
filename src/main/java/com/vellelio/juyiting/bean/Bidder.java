/*
 * Serializable bidder with an id and a nickname; only the nickname can be changed after the object
 * is built.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class Bidder implements Serializable {
    private String nickname;
    private String id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }
}
