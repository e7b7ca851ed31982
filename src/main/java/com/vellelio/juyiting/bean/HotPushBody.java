/*
 * Holds a type and id pair, set once in the constructor, with no getters or setters.
 */
package com.vellelio.juyiting.bean;

public class HotPushBody {
    private String type;
    private String id;

    public HotPushBody(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
