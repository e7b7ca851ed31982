/*
 * Read-only comment with text, time, author, and an optional reply target whose user carries only
 * a nickname.
 */
package com.vellelio.juyiting.bean.pojo;

public class CommentBean {
    private String content;
    private String createdAt;
    private String id;
    /**
     * Check toReply for null before reaching into its user.
     */
    private ToReplyBean toReply;
    /**
     * Resolves to CommentBean.UserBean, the full author record with id, avatar, nickname and type.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public ToReplyBean getToReply() {
        return toReply;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public static class ToReplyBean {
        /**
         * Inside ToReplyBean, UserBean names the nested ToReplyBean.UserBean, which has only a
         * nickname, not the outer CommentBean.UserBean.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }

    public static class UserBean {
        private String avatar;
        private String id;
        private String nickname;
        private String type;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }
    }
}
