/*
 * Carries an int code, a string list and a message; code reads 0 and the others null if unset.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class DistributionBean {
    private int code;
    private List<String> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
