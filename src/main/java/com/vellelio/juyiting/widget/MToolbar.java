/*
 * Title bar that keeps the QMUI top bar's own children, unlike the other toolbars. Built from XML,
 * it takes the toolbar_bg image as background, using setBackground from API 16 and
 * setBackgroundDrawable before that. It then fits system windows and centers the title both ways.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.vellelio.juyiting.R;

/**
 * Toolbar
 *
 */

public class MToolbar extends QMUITopBarLayout {
    public MToolbar(Context context) {
        super(context);
    }

    public MToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_bg));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_bg));
        }
        setFitsSystemWindows(true);
        setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }
}
