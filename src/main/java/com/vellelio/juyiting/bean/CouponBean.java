/*
 * Pairs a list of CommonCoupon entries with an int canPayNum, which reads 0 when never set.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CouponBean {
    private int canPayNum;
    private List<CommonCoupon> data;

    public int getCanPayNum() {
        return canPayNum;
    }

    public List<CommonCoupon> getData() {
        return data;
    }
}
