/*
 * White title bar: its XML constructor sets a white background, using setBackground from API 16
 * and setBackgroundDrawable before that. It fits system windows, centers the title both ways, then
 * clears the QMUI children and inflates kampo_toolbar_view in their place. The one-argument
 * constructor does none of this.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.vellelio.juyiting.R;

/**
 * Toolbar
 *
 */

public class KampoToolbar extends QMUITopBarLayout {
    public KampoToolbar(Context context) {
        super(context);
    }

    public KampoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ContextCompat.getDrawable(getContext(), R.color.app_white));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.app_white));
        }
        setFitsSystemWindows(true);
        setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.kampo_toolbar_view, this);
    }
}
