/*
 * A GridLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a custom
 * speed. Smooth scrolls to an item requested in code therefore run at a fixed rate per inch.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * @desc: 优化RecyclerView平滑滑动
 */

public class YFGridLayoutManager extends GridLayoutManager {

    public YFGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
                        // Dividing by densityDpi keeps the time per inch constant at 0.8 ms. At
                        // 480 dpi that is 0.8 / 480 ≈ 0.0017 ms per pixel, about 1.7 ms for 1000
                        // px.
                        return 0.8f / displayMetrics.densityDpi;
                    }
                };

        // The target adapter position must be set before startSmoothScroll hands the scroller to
        // the RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
