/*
 * Holds one page of post-detail comment data: the page's PostDetailBean, its page index, and
 * whether another page follows.
 */
package com.vellelio.juyiting.bean;

public class PostDetailCommentBean {
    private boolean hasNext;
    private PostDetailBean objects;
    private int pageIndex;

    public PostDetailBean getObjects() {
        return objects;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
