/*
 * Read-only record of questions and trade texts, one comment with sender and recipient names, the
 * user's nickname and a list of photos.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CommentKampoBean {
    private String questions;
    private String trade;
    private CommentBean comment;
    private UserBean user;
    private List<String> photos;

    public String getQuestions() {
        return questions;
    }

    public String getTrade() {
        return trade;
    }

    public CommentBean getComment() {
        return comment;
    }

    public UserBean getUser() {
        return user;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Inside this file the name CommentBean means this nested class, not the top-level CommentBean
     * in the same package. A member class takes precedence over a same-package type, so the
     * comment field uses this one.
     */
    public static class CommentBean {
        private String toName;
        private String fromName;
        private String createdAt;
        private String content;
        private String avatar;
        /**
         * The id is text, so compare ids with equals, not ==.
         */
        private String commentId;
    
        public String getToName() {
            return toName;
        }
    
        public String getFromName() {
            return fromName;
        }
    
        public String getCreatedAt() {
            return createdAt;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getAvatar() {
            return avatar;
        }
    
        public String getCommentId() {
            return commentId;
        }
    }

    public static class UserBean {
        private String nickname;
    
        public String getNickname() {
            return nickname;
        }
    }
}
