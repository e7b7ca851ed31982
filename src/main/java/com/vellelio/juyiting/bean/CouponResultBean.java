/*
 * Holds a boolean receive flag, read through isIsReceive(), and a message string.
 */
package com.vellelio.juyiting.bean;

public class CouponResultBean {
    private boolean isReceive;
    private String message;

    public boolean isIsReceive() {
        return isReceive;
    }

    public String getMessage() {
        return message;
    }
}
