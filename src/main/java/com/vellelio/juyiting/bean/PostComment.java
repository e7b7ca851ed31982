/*
 * Holds a list of PostDetailBean objects with a hasNext flag; the flag's getter is isHasNext
 * because bean naming puts is before the boolean field name.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class PostComment {
    private List<PostDetailBean> objects;

    private boolean hasNext;

    public List<PostDetailBean> getObjects() {
        return objects;
    }

    public void setObjects(List<PostDetailBean> objects) {
        this.objects = objects;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
