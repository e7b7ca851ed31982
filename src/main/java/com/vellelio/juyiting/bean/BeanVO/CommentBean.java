/*
 * Read-only comment entry: the author's avatar and name, the target name, a user id, the content
 * and the creation time.
 */
package com.vellelio.juyiting.bean.BeanVO;

/**
 * Not the CommentBean in bean.pojo; CommentDetailModel imports that other class.
 */
public class CommentBean {
    private String avatar;
    private String commentId;
    private String content;
    private String createdAt;
    private String fromName;
    /**
     * Read through isIsSelf; defaults to false.
     */
    private boolean isSelf;
    private String toName;
    private String userId;

    public boolean isIsSelf() {
        return isSelf;
    }

    public String getFromName() {
        return fromName;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
