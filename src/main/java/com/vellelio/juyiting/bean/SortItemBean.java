/*
 * Wraps one read-only category entry in the nested DataBean, and the outer class has no members of
 * its own. DataBean has no setters, so its five string fields are set only reflectively or stay
 * null.
 */
package com.vellelio.juyiting.bean;

public class SortItemBean {

    public static class DataBean {
        private String auctionCategoryId;
        private String color;
        private String goodCategoryId;
        private String iconKey;
        private String name;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getIconKey() {
            return iconKey;
        }

        public String getGoodCategoryId() {
            return goodCategoryId;
        }

        public String getAuctionCategoryId() {
            return auctionCategoryId;
        }
    }
}
