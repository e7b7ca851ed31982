/*
 * Response wrapper that pairs an int code and a message with a CategoryMarginPayBean payload; the
 * code reads 0 if absent.
 */
package com.vellelio.juyiting.bean;

public class CategoryMarginBean {
    private int code;
    private CategoryMarginPayBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public CategoryMarginPayBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
