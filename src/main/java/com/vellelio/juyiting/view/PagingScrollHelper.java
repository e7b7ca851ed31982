/*
 * Pages a RecyclerView horizontally by its inner width (view width minus left and right padding).
 * A fling is taken over and replaced by a smooth scroll to a page start. When scrolling comes to
 * rest between pages, the offset is rounded to the nearest page and scrolled to. Only a rest
 * exactly on a page start updates the current page and reports it. setUpRecycleView has to run
 * first, because it stores the view that every other helper reads.
 */
package com.vellelio.juyiting.view;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move by whole pages (its width): a fling turns the
 * page in its direction, and a drag settles on the nearest page. Page changes are reported.
 */
public class PagingScrollHelper {
    private RecyclerView recyclerView;
    private onPageChangeListener listener;
    /**
     * Last reported page. It starts at 0, so landing on page 0 first reports nothing.
     */
    private int page;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int width = pageWidth();
                if (width <= 0) return false;
                int offset = scrollOffset();
                // Floor of the offset: with width 1000 and offset 2300, current is 2. A forward
                // fling (positive velocity) targets page 3 and scrolls 700; any other fling
                // targets page 2 and scrolls back 300.
                int current = offset / width;
                int target = velocityX > 0 ? current + 1 : current;
                scrollToPage(target);
                // Returning true keeps RecyclerView from running its own fling as well.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                int width = pageWidth();
                if (width <= 0) return;
                int offset = scrollOffset();
                if (offset % width != 0) {
                    // Offset 2600 over width 1000 rounds to page 3. That smooth scroll ends in
                    // another idle state, now on an exact page start, and that idle state is what
                    // calls setPage.
                    scrollToPage(Math.round((float) offset / width));
                } else {
                    setPage(offset / width);
                }
            }
        });
    }

    private int pageWidth() {
        return recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }

    private int scrollOffset() {
        return recyclerView.computeHorizontalScrollOffset();
    }

    private void scrollToPage(int target) {
        int width = pageWidth();
        int range = recyclerView.computeHorizontalScrollRange();
        // Highest page whose start lies inside the content: range 3000 with width 1000 gives 2999
        // / 1000 = 2. A zero width clamps every target to 0.
        int last = width <= 0 ? 0 : Math.max(0, (range - 1) / width);
        target = Math.max(0, Math.min(target, last));
        recyclerView.smoothScrollBy(target * width - scrollOffset(), 0);
    }

    private void setPage(int newPage) {
        if (newPage == page) return;
        page = newPage;
        if (listener != null) listener.onPageChange(page);
    }

    /** Goes back to the first page at once and reports it. */
    public void reSet() {
        if (recyclerView == null) return;
        int offset = scrollOffset();
        if (offset != 0) recyclerView.scrollBy(-offset, 0);
        page = 0;
        if (listener != null) listener.onPageChange(0);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
