/*
 * One collected goods entry with ids, name, price, photo keys and a sold-out flag, plus a selected
 * flag that can be changed.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CollectionData {
    /**
     * This is the only field with a setter, so a list can toggle selection without touching the
     * other data; it defaults to false.
     */
    private boolean selected;
    private boolean isSoldOut;
    private String goosdId;
    private String collectionId;
    private String name;
    private String price;
    private List<String> photoKeys;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Because the getter keeps the isIs prefix, bean tools that derive property names from getters
     * see the property as isSoldOut.
     */
    public boolean isIsSoldOut() {
        return isSoldOut;
    }

    public String getGoosdId() {
        return goosdId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }
}
