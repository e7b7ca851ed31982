/*
 * Read-only category record with a name, an info string and a list of child names held as plain
 * strings.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class Category {
    private List<String> children;
    private String name;
    private String info;

    public List<String> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }
}
