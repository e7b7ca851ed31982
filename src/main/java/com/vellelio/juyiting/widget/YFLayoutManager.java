/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a custom
 * speed. Smooth scrolls requested in code run at a fixed rate per inch, faster than the grid and
 * staggered managers in this package.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * @desc: 优化RecyclerView平滑滑动
 */

public class YFLayoutManager extends LinearLayoutManager {
    public YFLayoutManager(Context context) {
        super(context);
    }

    public YFLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
                        // Dividing by densityDpi gives 0.3 ms per inch on any screen. At 440 dpi,
                        // 1000 px takes 0.3 / 440 × 1000 ≈ 0.68 ms, against 0.8 ms per inch in the
                        // grid managers.
                        return 0.3f / displayMetrics.densityDpi;
                    }
                };

        // The target adapter position must be set before startSmoothScroll hands the scroller to
        // the RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
