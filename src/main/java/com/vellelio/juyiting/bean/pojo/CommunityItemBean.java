/*
 * Models one community post for a multi-type list: author, text, photos or video, likes, comments,
 * share data and a top flag. getItemType chooses the row layout. Most fields are read-only, but
 * liked, likeCount and the author's status and canComment have setters, so they can be changed in
 * place. Nested classes reuse the name UserBean at two depths, and Java resolves each use to the
 * innermost one.
 */
package com.vellelio.juyiting.bean.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vellelio.juyiting.bean.APPUser;

import java.util.List;

public class CommunityItemBean implements MultiItemEntity {
    /**
     * Each comment entry carries content, a nickname and a belongTo chain to another user's
     * nickname. The list may be null.
     */
    private List<CommunityItemBean.CommentArrBean> commentArr;
    /**
     * commentCount is a String while likeCount is an int, so only likeCount can be adjusted
     * arithmetically here.
     */
    private String commentCount;
    private boolean commented;
    private String content;
    private String createdAt;
    private String id;
    private boolean isTop;
    private int itemType;
    private int likeCount;
    /**
     * liked and likeCount are independent: setLiked does not change the count, so toggling a like
     * needs both setters called.
     */
    private boolean liked;
    private List<APPUser> likes;
    private List<String> photos;
    /**
     * shareInfo (a SharedInfo with type and id) and shared (a SharedBean with title, description,
     * image and link) are distinct objects with different getters.
     */
    private CommunityItemBean.SharedInfo shareInfo;
    private SharedBean shared;
    private String title;
    /**
     * Refers to CommunityItemBean.UserBean, the full author record, not the nickname-only class
     * inside CommentArrBean.BelongToBean.
     */
    private UserBean user;
    private String video;

    public String getId() {
        return id;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Replaces the count outright. For example, after a like a caller passes getLikeCount() + 1,
     * turning 4 into 5.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public CommunityItemBean.SharedInfo getShareInfo() {
        return shareInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public List<APPUser> getLikes() {
        return likes;
    }

    public String getTitle() {
        return title;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isCommented() {
        return commented;
    }

    public List<CommunityItemBean.CommentArrBean> getCommentArr() {
        return commentArr;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getVideo() {
        return video;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public SharedBean getShared() {
        return shared;
    }

    public static class CommentArrBean {
        private BelongToBean belongTo;
        private String content;
        private String nickname;

        public BelongToBean getBelongTo() {
            return belongTo;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public static class BelongToBean {
            /**
             * Here UserBean is BelongToBean.UserBean with only a nickname, because the innermost
             * member class shadows CommunityItemBean.UserBean.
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
    }

    public static class SharedBean {
        private String description;
        private String imageUrl;
        private String shareUrl;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    public static class SharedInfo {
        private String id;
        private String type;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Author record. status and canComment have setters so they can be changed locally, while id,
     * nickname, avatar, type and isPostAdmin are read-only.
     */
    public static class UserBean {
        private String avatar;
        private boolean canComment;
        private String id;
        private boolean isPostAdmin;
        private String nickname;
        private String status;
        private String type;

        public String getId() {
            return id;
        }

        public boolean getCanComment() {
            return canComment;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCanComment(boolean canComment) {
            this.canComment = canComment;
        }

        public boolean isIsPostAdmin() {
            return isPostAdmin;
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
