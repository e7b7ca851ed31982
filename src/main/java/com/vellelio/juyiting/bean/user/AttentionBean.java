/*
 * Read-only pair of two strings, id and to.
 */
package com.vellelio.juyiting.bean.user;

public class AttentionBean {
    private String id;
    private String to;

    public String getId() {
        return id;
    }

    public String getTo() {
        return to;
    }
}
