/*
 * Sets spacing for items of a staggered grid, leaving the first item without offsets and treating
 * even spans as the left column and odd spans as the right.
 */
package com.vellelio.juyiting.fragment.main2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.vellelio.juyiting.adapter.RecommendAuctionAdapter;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "com.vellelio.juyiting.fragment.main2.SpaceItemDecoration";
    private int space;
    private int columnCount;

    public SpaceItemDecoration(int space,int columnCount) {
        this.space = space;
        this.columnCount = columnCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecommendAuctionAdapter adapter = (RecommendAuctionAdapter) parent.getAdapter();
        // Only position 0 is skipped; positions 1 and 2 also get a negative top of space, pulling
        // them upward.
        if (parent.getChildAdapterPosition(view) != 0) {
            // The cast requires the list to use a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2) {
                outRect.top = -space;
            }
            // With space 20, even spans get 20 left and 10 right and odd spans 10 and 20, so the
            // middle gap of 20 matches the outer edges.
            if ((layoutParams.getSpanIndex() % 2) == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }

    }

}
