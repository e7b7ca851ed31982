/*
 * Holds a list of DataBean goods entries, each with id, name, photo keys, price, newComerPrice and
 * remark, all read-only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class NewCommerJoinBean {
    private List<NewCommerJoinBean.DataBean> data;

    public List<NewCommerJoinBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Both price and newComerPrice are Strings, so comparing or subtracting them needs parsing
         * to numbers first.
         */
        private String newComerPrice;
        private List<String> photoKeys;
        private String price;
        private String remark;

        public List<String> getPhotoKeys() {
            return photoKeys;
        }

        public String getName() {
            return name;
        }

        public String getNewComerPrice() {
            return newComerPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getId() {
            return id;
        }
    }
}
