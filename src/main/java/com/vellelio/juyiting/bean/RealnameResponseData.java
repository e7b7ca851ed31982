/*
 * Holds a realname flag, false when absent, and a message string.
 */
package com.vellelio.juyiting.bean;

public class RealnameResponseData {
    private String message;
    private boolean realname;

    public boolean getRealname() {
        return realname;
    }

    public String getMessage() {
        return message;
    }
}
