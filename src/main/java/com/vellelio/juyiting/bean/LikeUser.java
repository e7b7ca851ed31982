/*
 * Read-only view of a like entry: appreiser, avatar key, nickname, type and user are all Strings
 * with getters and no setters.
 */
package com.vellelio.juyiting.bean;

public class LikeUser {
    private String appreiser;
    private String avatarKey;
    private String nickname;
    private String type;
    private String user;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getType() {
        return type;
    }

    public String getAppreiser() {
        return appreiser;
    }

    public String getUser() {
        return user;
    }
}
