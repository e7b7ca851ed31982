/*
 * onLayoutChildren computes a fixed frame for every adapter position, then fill attaches only the
 * views whose frames overlap the window from offsetX to offsetX plus the usable width, and
 * recycles the rest. Scrolling moves offsetX between 0 and totalWidth minus one page, shifts the
 * attached children and calls fill again. onMeasure sizes a wrap-content height from the first
 * item, and the compute methods report offset, range and page width to RecyclerView.
 */
package com.vellelio.juyiting.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays items out in pages of rows x columns side by side: item i goes to page i / (rows*columns),
 * filling each page row by row. The list scrolls horizontally (PagingScrollHelper snaps it to
 * whole pages) unless scrolling is turned off.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int orientation = LinearLayout.HORIZONTAL;
    private boolean scrollEnabled = true;
    private int offsetX;
    private int totalWidth;
    private int itemWidth;
    private int itemHeight;
    /**
     * Frames in content coordinates, without padding, keyed by adapter position and rebuilt on
     * each full layout.
     */
    private final SparseArray<Rect> itemFrames = new SparseArray<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.onePageSize = this.rows * this.columns;
    }

    /** One row of five per page, as the home category row shows. */
    public HorizontalPageLayoutManager(Context context) {
        this(1, 5);
    }

    /** Only LinearLayout.HORIZONTAL scrolls; pages are always laid side by side. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        // Pre-layout passes keep the current frames; they are only recomputed in the real pass.
        if (state.isPreLayout()) return;
        itemWidth = usableWidth() / columns;
        // Item height: measured from the first item when the height is not fixed by the parent.
        View first = recycler.getViewForPosition(0);
        // Passing the width minus one column as used space leaves the child exactly one column of
        // width to measure against.
        measureChildWithMargins(first, usableWidth() - itemWidth, 0);
        itemHeight = getDecoratedMeasuredHeight(first);
        int fixedHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // A fixed parent height too small for rows measured items squeezes each row to height /
        // rows; for example, 200 pixels over 2 rows caps items at 100.
        if (getHeight() > 0 && fixedHeight / rows > 0 && fixedHeight / rows < itemHeight) {
            itemHeight = fixedHeight / rows;
        }
        recycler.recycleView(first);
        // Ceiling division: 8 items at 2 x 3 per page give (8 + 5) / 6 = 2 pages, so totalWidth is
        // twice the usable width.
        int pages = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pages * usableWidth();
        itemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // With a usable width of 300 and 3 columns, item 8 of a 2 x 3 page sits on page 1 at
            // index 2, so left = 300 + 2 * 100 = 500 and top = 0.
            int left = page * usableWidth() + index % columns * itemWidth;
            int top = index / columns * itemHeight;
            itemFrames.put(i, new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        // Pulls a kept scroll position back when the data shrank, so the last page still fills the
        // view.
        offsetX = Math.min(offsetX, Math.max(0, totalWidth - usableWidth()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode != View.MeasureSpec.EXACTLY && getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            int width = View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
            measureChildWithMargins(first, width - width / columns, 0);
            // Counts only as many rows as the items need, up to rows: 3 items in rows of 5 give
            // the height of one row.
            int height = getDecoratedMeasuredHeight(first) * Math.min(rows, (getItemCount() + columns - 1) / columns)
                    + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(first);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private void fill(RecyclerView.Recycler recycler) {
        Rect visible = new Rect(offsetX, 0, offsetX + usableWidth(), Integer.MAX_VALUE);
        // Walks backwards so that removing a child does not shift the indices still to visit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (!Rect.intersects(visible, itemFrames.get(position))) {
                removeAndRecycleView(child, recycler);
            }
        }
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = itemFrames.get(i);
            // findViewByPosition skips items that are already attached, so a scroll only adds
            // views that newly came into the window.
            if (!Rect.intersects(visible, frame) || findViewByPosition(i) != null) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, usableWidth() - itemWidth, Math.max(0, getHeight() - itemHeight * rows));
            layoutDecoratedWithMargins(view, frame.left - offsetX + getPaddingLeft(), frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(), frame.bottom + getPaddingTop());
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && orientation == LinearLayout.HORIZONTAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When all pages fit in one width, the upper bound goes negative and max brings it to 0,
        // so nothing scrolls. With totalWidth 600, usable width 300, offsetX 250 and dx 100, the
        // target is 300 and only 50 is consumed.
        int target = Math.max(0, Math.min(offsetX + dx, totalWidth - usableWidth()));
        int consumed = target - offsetX;
        if (consumed == 0) return 0;
        offsetX = target;
        // Children move opposite to the content offset; fill then recycles the views that left and
        // adds the ones that entered.
        offsetChildrenHorizontal(-consumed);
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return usableWidth();
    }
}
