/*
 * Holds author, cover, description, id and name as read-only strings, plus a selected flag, the
 * only field with a setter, which defaults to false.
 */
package com.vellelio.juyiting.bean;

public class MyWorksBean {
    private String author;
    private String cover;
    private String description;
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
