/*
 * A StaggeredGridLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a
 * custom speed. Smooth scrolls requested in code therefore move at a fixed rate per inch.
 */
package com.vellelio.juyiting.widget;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;

/**
 * @desc: 优化RecyclerView平滑滑动
 */

public class YFStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public YFStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                        // Dividing by densityDpi keeps the time at 0.8 ms per inch. At 480 dpi
                        // that is about 0.0017 ms per pixel, or 1.7 ms for 1000 px.
                        return 0.8f / displayMetrics.densityDpi;
                    }
                };

        // The target adapter position must be set before startSmoothScroll hands the scroller to
        // the RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
