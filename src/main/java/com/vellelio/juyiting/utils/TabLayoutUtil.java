/*
 * Changes a TabLayout's tab views so each takes an equal share of the strip's width, minus side
 * margins given in dp, which narrows the indicator under each tab.
 */
package com.vellelio.juyiting.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Narrows TabLayout's indicator by giving each tab view side margins.
 */
public class TabLayoutUtil {

    /** leftDip and rightDip are the margins in dp on each side of every tab. */
    public static void setIndicator(final TabLayout tabs, final int leftDip, final int rightDip) {
        // Posting defers the work until the TabLayout has been laid out, so the tab views exist by
        // then.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                // Expects the first child to be the strip holding the tab views; if it is missing
                // or not a LinearLayout, nothing changes.
                if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) return;
                LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
                Resources res = tabs.getResources();
                // The cast truncates: 5 dp at density 1.5 gives 7.5, stored as 7 px.
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, res.getDisplayMetrics());
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, res.getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View child = strip.getChildAt(i);
                    // Zeroing the padding removes the tab's own horizontal padding, so only the
                    // margins set below set the gap.
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 shares the strip equally; these new params replace any
                    // the tab had before.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        });
    }
}
