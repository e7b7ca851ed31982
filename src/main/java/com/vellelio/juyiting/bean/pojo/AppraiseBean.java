/*
 * Read-only review with a star rating, text, photo list, hidden flag and buyer. Unlike ArrBean, it
 * carries photos and is not Serializable.
 */
package com.vellelio.juyiting.bean.pojo;

import java.util.List;

public class AppraiseBean {
    private BuyerBean buyer;
    private String content;
    private String createdAt;
    private String id;
    private boolean isHide;
    private List<String> photos;
    /**
     * star is an int that reads 0 when never populated; nothing here limits its range.
     */
    private int star;

    public String getId() {
        return id;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public boolean isIsHide() {
        return isHide;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public String getContent() {
        return content;
    }

    public int getStar() {
        return star;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * A separate class from ArrBean.BuyerBean with the same four fields; the two are not
     * interchangeable.
     */
    public static class BuyerBean {
        private String avatarKey;
        private String id;
        private String nickname;
        private String type;

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
