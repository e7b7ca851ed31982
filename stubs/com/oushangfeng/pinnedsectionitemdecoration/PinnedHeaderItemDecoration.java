// Stub of com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
// (PinnedSectionItemDecoration library, not served for android.support): keeps the section
// header (the adapter's rows of the header type) of the first visible row drawn at the top of
// the list, pushed up by the next header as it arrives.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This stub only draws the pinned header over the list, so the header takes no touches. The
 * Builder takes just the header type. The library's Builder can also set a listener for clicks on
 * the pinned header.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderType;
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = -1;

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.headerType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mHeaderType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        if (mPinnedHolder == null || mPinnedPosition != headerPosition) {
            if (mPinnedHolder == null) {
                mPinnedHolder = adapter.createViewHolder(parent, mHeaderType);
            }
            adapter.bindViewHolder(mPinnedHolder, headerPosition);
            mPinnedPosition = headerPosition;
            View header = mPinnedHolder.itemView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        View header = mPinnedHolder.itemView;
        int offset = 0;
        // The next header pushes the pinned one up as it reaches it.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos > headerPosition
                    && adapter.getItemViewType(pos) == mHeaderType) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int headerType;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
