/*
 * Name and type pair with no setters; the two-argument constructor fills both, and the empty one
 * leaves them null.
 */
package com.vellelio.juyiting.bean;

public class FilterBean {
    private String name;
    private String type;

    public FilterBean() {
    }

    public FilterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
