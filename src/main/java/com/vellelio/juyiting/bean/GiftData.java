/*
 * Nests a list of coupon types two levels deep: getData().getCouponsTypeArr() returns the entries,
 * and each entry has an int price and doorPrice.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GiftData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftData.DataBean.CouponsTypeArrBean> couponsTypeArr;
    
        public List<GiftData.DataBean.CouponsTypeArrBean> getCouponsTypeArr() {
            return couponsTypeArr;
        }

        /**
         * Both amounts are ints that read 0 when absent.
         */
        public static class CouponsTypeArrBean {
            private int price;
            private int doorPrice;
        
            public int getPrice() {
                return price;
            }
        
            public int getDoorPrice() {
                return doorPrice;
            }
        }
    }
}
