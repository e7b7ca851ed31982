package com.vellelio.juyiting.bean;

public class Bidder {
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
