/*
 * Read-only profile page data. At the top level it holds a nickname, avatar key, user id and sell
 * label. It also holds two nested sections: artist details and shop details. No setters exist, so
 * values come only from whatever fills the fields. A section that was never filled reads back as
 * null from getArtist or getShop, so callers must check it before reading fields inside it.
 */
package com.vellelio.juyiting.bean.user;

public class UserCenterDetailBean {
    private UserCenterDetailBean.ArtistBean artist;
    private String avatarKey;
    private String nickname;
    private String sellLabel;
    private ShopBean shop;
    private String userId;

    public String getAvatarKey() {
        return avatarKey;
    }

    public ShopBean getShop() {
        return shop;
    }

    public UserCenterDetailBean.ArtistBean getArtist() {
        return artist;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getSellLabel() {
        return sellLabel;
    }

    /**
     * Artist section of free-text profile fields, all strings including birthday, plus a nested
     * address that may itself be null.
     */
    public static class ArtistBean {
        private AddressBean address;
        private String avatar;
        private String birthday;
        private String constellation;
        private String education;
        private String intro;
        private String oneIntro;
        private String profession;
        private String work;

        public String getOneIntro() {
            return oneIntro;
        }

        public String getIntro() {
            return intro;
        }

        public String getProfession() {
            return profession;
        }

        public String getEducation() {
            return education;
        }

        public String getWork() {
            return work;
        }

        public String getConstellation() {
            return constellation;
        }

        public AddressBean getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The address is split into province, city and region strings; this class never combines
         * them into one form.
         */
        public static class AddressBean {
            private String city;
            private String province;
            private String region;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }
        }
    }

    /**
     * Shop section with a cover image key, a name and an intro, all read-only.
     */
    public static class ShopBean {
        private String coverKey;
        private String intro;
        private String name;

        public String getCoverKey() {
            return coverKey;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }
    }
}
