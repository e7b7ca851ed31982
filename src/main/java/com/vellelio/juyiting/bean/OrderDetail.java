/*
 * Models order details as two parts: an addressBook entry with id, name, phone and a nested
 * address, and a goods entry with id, name, photo keys, postage and a nested user. Everything is
 * read through getters; no field has a setter.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class OrderDetail {
    private OrderDetail.AddressBookBean addressBook;
    private GoodsBean goods;

    public OrderDetail.AddressBookBean getAddressBook() {
        return addressBook;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class AddressBookBean {
        private OrderDetail.AddressBookBean.AddressBean address;
        private String id;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OrderDetail.AddressBookBean.AddressBean getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Address parts are four separate strings, province, city, region and street, so any
         * single display string has to be assembled from them.
         */
        public static class AddressBean {
            private String city;
            private String province;
            private String region;
            private String street;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getStreet() {
                return street;
            }
        }
    }

    public static class GoodsBean {
        private String id;
        private String name;
        private List<String> photoKeys;
        /**
         * postage is a boxed Double, so it can be null; unboxing it into a double throws
         * NullPointerException when it is absent.
         */
        private Double postage;
        private OrderDetail.GoodsBean.UserBean user;

        public OrderDetail.GoodsBean.UserBean getUser() {
            return user;
        }

        public String getId() {
            return id;
        }

        public Double getPostage() {
            return postage;
        }

        public String getName() {
            return name;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        /**
         * Nested user with avatar key and nickname, reached as getGoods().getUser().
         */
        public static class UserBean {
            private String avatarKey;
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public String getAvatarKey() {
                return avatarKey;
            }
        }
    }
}
