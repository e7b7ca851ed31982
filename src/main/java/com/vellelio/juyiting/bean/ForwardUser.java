/*
 * Read-only record of one forward: its creation time, its content text and the user who made it.
 */
package com.vellelio.juyiting.bean;

public class ForwardUser {
    private String createdAt;
    private String content;
    private UserBean user;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Nested user profile with nickname, avatar key, type and id; type is a plain string, not an
     * enum, so any value passes through unchecked.
     */
    public static class UserBean {
        private String nickname;
        private String avatarKey;
        private String type;
        private String id;
    
        public String getNickname() {
            return nickname;
        }
    
        public String getAvatarKey() {
            return avatarKey;
        }
    
        public String getType() {
            return type;
        }
    
        public String getId() {
            return id;
        }
    }
}
