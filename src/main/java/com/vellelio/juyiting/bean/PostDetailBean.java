/*
 * Models a post detail item for a multi-type list: itemType, set only through the constructor,
 * tells a MultiItemEntity adapter which layout to use, and the other fields hold post text, author
 * data, likes and comments. Each CommentsBean carries author fields, a CommentUser, a position and
 * a ToBean wrapping another CommentUser. Only title, detail, like, likes and position have
 * setters; the rest are read-only.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PostDetailBean implements MultiItemEntity {
    private String appreiser;
    private String avatarKey;
    private boolean canComment;
    private List<PostDetailBean.CommentsBean> comments;
    private String content;
    /**
     * createTime and createdAt are separate strings with separate getters; neither is derived from
     * the other.
     */
    private String createTime;
    private String createdAt;
    private String detail;
    private String id;
    private int itemType;
    /**
     * like can be set through setLike but has no getter, so its value cannot be read back through
     * this class's methods.
     */
    private boolean like;
    private List<APPUser> likes;
    private String nickname;
    private String status;
    private String title;
    private String type;
    private CommentUser user;
    /**
     * userX is a String kept beside the CommentUser user; getUserX and getUser return them
     * independently.
     */
    private String userX;

    /**
     * The only constructor requires itemType, so every instance built in code carries a layout
     * type, and itemType has no setter afterwards.
     */
    public PostDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public String getUserX() {
        return userX;
    }

    public void setLikes(List<APPUser> likes) {
        this.likes = likes;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public List<PostDetailBean.CommentsBean> getComments() {
        return comments;
    }

    public CommentUser getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public List<APPUser> getLikes() {
        return likes;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public static class CommentsBean {
        private String avatarKey;
        private String belongTo;
        private String content;
        private String createdAt;
        private String id;
        private String nickname;
        /**
         * position is an int that defaults to 0 and is the only comment field with a setter, so it
         * can be assigned after the comments are loaded.
         */
        private int position;
        private PostDetailBean.ToBean to;
        private CommentUser userNew;

        public int getPosition() {
            return position;
        }

        public String getId() {
            return id;
        }

        public String getBelongTo() {
            return belongTo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public PostDetailBean.ToBean getTo() {
            return to;
        }

        public String getContent() {
            return content;
        }

        public CommentUser getUserNew() {
            return userNew;
        }
    }

    public static class ToBean {
        private CommentUser user;

        public CommentUser getUser() {
            return user;
        }
    }
}
