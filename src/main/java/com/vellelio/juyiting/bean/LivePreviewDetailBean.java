/*
 * Read-only record with cover key, id, preview count, shared data, shop name, start time, title
 * and a nested UserBean holding an avatar key. Every field has a getter, and none can be set
 * through methods.
 */
package com.vellelio.juyiting.bean;

public class LivePreviewDetailBean {
    private String coverKey;
    private String id;
    /**
     * previewNum is a String rather than a number, so it needs parsing before arithmetic.
     */
    private String previewNum;
    private SharedBean shared;
    private String shop_name;
    private String startAt;
    private String title;
    private UserBean user;

    public SharedBean getShared() {
        return shared;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public String getTitle() {
        return title;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPreviewNum() {
        return previewNum;
    }

    public UserBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public static class UserBean {
        private String avatarKey;

        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
