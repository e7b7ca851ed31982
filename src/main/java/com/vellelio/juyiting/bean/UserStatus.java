/*
 * Read-only holder of per-user flags and a status string. Nothing here assigns the fields, so each
 * getter returns null or false until the object is filled from outside.
 */
package com.vellelio.juyiting.bean;

public class UserStatus {
    private boolean canComment;
    private boolean collection;
    private String collectionId;
    private String status;
    private boolean top;

    public String getStatus() {
        return status;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isCollection() {
        return collection;
    }

    public boolean isTop() {
        return top;
    }

    public String getCollectionId() {
        return collectionId;
    }
}
