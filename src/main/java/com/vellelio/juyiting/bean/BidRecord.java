/*
 * One bid entry: the bidder's nickname and avatar key, the bid amount as a String, an int flag and
 * the creation time.
 */
package com.vellelio.juyiting.bean;

public class BidRecord {
    private String nickname;
    private String bid;
    /**
     * Defaults to 0 when absent.
     */
    private int flag;
    private String createdAt;
    private String avatarKey;

    public String getNickname() {
        return nickname;
    }

    public String getBid() {
        return bid;
    }

    public int getFlag() {
        return flag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAvatarKey() {
        return avatarKey;
    }
}
