/*
 * Pairs a type string with a DataBean of avatar, id, Imaccount and nickname; all values are read
 * through getters, none can be set by methods, and nested values are unreachable when data is
 * null.
 */
package com.vellelio.juyiting.bean;

public class NewAPPUser {
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public static class DataBean {
        private String avatar;
        private String id;
        private Imaccount imAccount;
        private String nickname;

        public String getId() {
            return id;
        }

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
