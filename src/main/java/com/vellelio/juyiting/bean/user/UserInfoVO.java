/*
 * Pairs a user record with an appraiser record, each a nested read-only bean. Either reference
 * reads back as null if it was never filled, so callers check it before calling its getters.
 */
package com.vellelio.juyiting.bean.user;

import java.util.List;

public class UserInfoVO {
    private UserInfoVO.AppraiserBean appraiser;
    private UserInfoVO.UserBean user;

    public UserInfoVO.UserBean getUser() {
        return user;
    }

    public UserInfoVO.AppraiserBean getAppraiser() {
        return appraiser;
    }

    /**
     * Appraiser details held as strings, except lifestyle, a list of strings that is null if never
     * filled.
     */
    public static class AppraiserBean {
        private String acaresearch;
        private String honoraryname;
        private String intro;
        private List<String> lifestyle;
        private String speintroduce;

        public String getIntro() {
            return intro;
        }

        public String getHonoraryname() {
            return honoraryname;
        }

        public String getSpeintroduce() {
            return speintroduce;
        }

        public String getAcaresearch() {
            return acaresearch;
        }

        public List<String> getLifestyle() {
            return lifestyle;
        }
    }

    /**
     * Basic user fields. Gender and type stay plain strings, and nothing here maps them to fixed
     * values.
     */
    public static class UserBean {
        private String avatarKey;
        private String gender;
        private String nickname;
        private String phone;
        private String type;

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getGender() {
            return gender;
        }
    }
}
