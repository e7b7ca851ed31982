/*
 * Holds a result code, 0 when absent, and a message string.
 */
package com.vellelio.juyiting.bean;

public class ReturnBean {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
