/*
 * Mutable title plus a selection flag, so a list of sort options can mark which one is chosen by
 * toggling select.
 */
package com.vellelio.juyiting.bean;

public class CategorySort {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
