/*
 * Holds one category entry with a name, id, icon and a selection flag; only selected and name can
 * be changed through methods, while id and icon have getters only.
 */
package com.vellelio.juyiting.bean;

public class KampoCategory {
    private boolean selected;
    private String name;
    private String id;
    private String icon;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
