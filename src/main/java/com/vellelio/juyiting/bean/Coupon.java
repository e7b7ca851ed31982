/*
 * Holds a list of CommonCoupon entries; the list stays null if never set.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class Coupon {
    private List<CommonCoupon> data;

    public List<CommonCoupon> getData() {
        return data;
    }
}
