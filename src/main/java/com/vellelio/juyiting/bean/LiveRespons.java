/*
 * Serializable record with cover key, id, no, push_url, room_id, title and nested ShopBean and
 * UserBean; all eight fields are read through getters only.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class LiveRespons implements Serializable {
    private String coverKey;
    private String id;
    private String no;
    private String push_url;
    private String room_id;
    private ShopBean shop;
    private String title;
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getNo() {
        return no;
    }

    public String getId() {
        return id;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverKey() {
        return coverKey;
    }

    /**
     * The nested types also implement Serializable because Java serialization of the outer object
     * throws NotSerializableException when a non-null field holds a type that is not serializable.
     */
    public static class ShopBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserBean implements Serializable {
        private String avatarKey;

        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
