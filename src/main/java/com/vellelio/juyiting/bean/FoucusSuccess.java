/*
 * Holds one id string, read-only; it stays null unless set from outside.
 */
package com.vellelio.juyiting.bean;

public class FoucusSuccess {
    private String id;

    public String getId() {
        return id;
    }
}
