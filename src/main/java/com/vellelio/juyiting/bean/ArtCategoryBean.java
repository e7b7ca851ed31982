/*
 * Read-only name and id pair; both stay null unless filled reflectively.
 */
package com.vellelio.juyiting.bean;

public class ArtCategoryBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
