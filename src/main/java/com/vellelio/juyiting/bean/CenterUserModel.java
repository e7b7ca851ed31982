/*
 * Immutable pair of an int tag and a drawable id, both set once through the constructor, which
 * takes the tag first.
 */
package com.vellelio.juyiting.bean;

public class CenterUserModel {
    private int drawableId;
    private int tag;

    public CenterUserModel(int tag, int drawableId) {
        this.tag = tag;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getTag() {
        return tag;
    }
}
