/*
 * Serializable review record with buyer, text, star count, hidden flag and times. Both it and its
 * nested BuyerBean implement Serializable, so the whole object can be passed intact.
 */
package com.vellelio.juyiting.bean.pojo;

import java.io.Serializable;

public class ArrBean implements Serializable {
    private BuyerBean buyer;
    private String content;
    private String createdAt;
    private String id;
    private boolean isHide;
    private int star;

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

    public String getId() {
        return id;
    }

    /**
     * Must stay Serializable because ArrBean holds it in a field, and Java serialization throws
     * NotSerializableException on a non-serializable, non-transient field value.
     */
    public static class BuyerBean implements Serializable {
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
