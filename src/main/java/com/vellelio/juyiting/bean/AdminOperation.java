/*
 * Each constructor sets one field and leaves the other at its default: new AdminOperation(true)
 * has a null status, and the String form has a false canComment.
 */
package com.vellelio.juyiting.bean;

public class AdminOperation {
    private String status;
    private boolean canComment;

    public AdminOperation(String status) {
        this.status = status;
    }

    public AdminOperation(boolean canComment) {
        this.canComment = canComment;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCanComment() {
        return canComment;
    }
}
