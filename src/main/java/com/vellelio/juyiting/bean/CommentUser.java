/*
 * Commenter profile with id, nickname, type and avatar. status and canComment have setters, so
 * these two can be updated in place while the rest stays as loaded.
 */
package com.vellelio.juyiting.bean;

public class CommentUser {
    private String id;
    private String nickname;
    private String status;
    /**
     * Defaults to false when absent, which reads the same as a denied permission.
     */
    private boolean canComment;
    private String type;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }
}
