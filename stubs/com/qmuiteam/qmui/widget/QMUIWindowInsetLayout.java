// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout): a FrameLayout that hands
// the window insets on to those children that fit system windows, as padding.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class QMUIWindowInsetLayout extends FrameLayout {

    public QMUIWindowInsetLayout(Context context) {
        this(context, null);
    }

    public QMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        boolean consumed = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getFitsSystemWindows()) {
                child.setPadding(insets.left, insets.top, insets.right, child.getPaddingBottom());
                consumed = true;
            }
        }
        return consumed;
    }
}
