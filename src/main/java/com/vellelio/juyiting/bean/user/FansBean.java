/*
 * Holds one user entry with profile text, an avatar key and three ids. Only isAttention and
 * commentId have setters, so callers can change those two in place after the object is filled.
 */
package com.vellelio.juyiting.bean.user;

public class FansBean {
    private String appraiserId;
    private String avatarKey;
    private String commentId;
    private String intro;
    private boolean isAttention;
    private String nickname;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getAppraiserId() {
        return appraiserId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The getter is named isIsAttention because the field itself is isAttention; the value
     * defaults to false.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
