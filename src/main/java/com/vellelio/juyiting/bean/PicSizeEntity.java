/*
 * Stores a picture width and height set once in the constructor, which takes width first, and read
 * through getters.
 */
package com.vellelio.juyiting.bean;

public class PicSizeEntity {
    private int picHeight;
    private int picWidth;

    public PicSizeEntity(int picWidth, int picHeight) {
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    /** True while the picture size is not known yet. */
    public boolean isNull() {
        // Either zero suffices: width 640 with height 0 gives true; negative sizes give false.
        return picWidth == 0 || picHeight == 0;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }
}
