/*
 * A name plus two separate identifiers, id and _id, each with its own getter; the two are not
 * linked.
 */
package com.vellelio.juyiting.bean;

public class BigPureBean {
    private String name;
    private String id;
    private String _id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String get_id() {
        return _id;
    }
}
