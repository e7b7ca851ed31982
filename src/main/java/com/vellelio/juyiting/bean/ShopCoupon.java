/*
 * Groups a shop's coupons into four lists under data: noStart, receiving, received and over. Each
 * list holds ShopCouponBean entries with name, price, doorPrice, count, limits, times, status and
 * usage fields. data and each of the four lists are null when absent, so callers check them before
 * iterating.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class ShopCoupon {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopCoupon.DataBean.ShopCouponBean> noStart;
        private List<ShopCoupon.DataBean.ShopCouponBean> over;
        private List<ShopCoupon.DataBean.ShopCouponBean> received;
        private List<ShopCoupon.DataBean.ShopCouponBean> receiving;

        public List<ShopCoupon.DataBean.ShopCouponBean> getNoStart() {
            return noStart;
        }

        public List<ShopCoupon.DataBean.ShopCouponBean> getReceiving() {
            return receiving;
        }

        public List<ShopCoupon.DataBean.ShopCouponBean> getReceived() {
            return received;
        }

        public List<ShopCoupon.DataBean.ShopCouponBean> getOver() {
            return over;
        }

        public static class ShopCouponBean {
            /**
             * Field types are mixed: doorPrice and hasReceived are ints, timeLimit is a double,
             * and price, count, userLimit and hasUsed are Strings. Comparing price with doorPrice
             * therefore needs a parse first, for example turning "10" into 10.
             */
            private boolean canReceive;
            private String count;
            private int doorPrice;
            private String endTime;
            private int hasReceived;
            private String hasUsed;
            private String id;
            private String name;
            private String price;
            private String startTime;
            private String status;
            private double timeLimit;
            private String userLimit;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getUserLimit() {
                return userLimit;
            }

            public String getStatus() {
                return status;
            }

            public String getCount() {
                return count;
            }

            public int getDoorPrice() {
                return doorPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getTimeLimit() {
                return timeLimit;
            }

            public String getId() {
                return id;
            }

            public String getHasUsed() {
                return hasUsed;
            }

            public int getHasReceived() {
                return hasReceived;
            }

            public boolean isCanReceive() {
                return canReceive;
            }

            /**
             * This is the only setter in the file, so canReceive is the one value that can change
             * on a loaded coupon, letting one entry's flag flip without rebuilding the lists.
             */
            public void setCanReceive(boolean canReceive) {
                this.canReceive = canReceive;
            }
        }
    }
}
