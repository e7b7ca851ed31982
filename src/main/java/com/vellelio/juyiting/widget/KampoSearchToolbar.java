/*
 * White search toolbar: built from XML, it sets a white background, fits system windows and
 * replaces the QMUI top bar's children with the kampo_search_view layout. The one-argument
 * constructor only calls the superclass, so it keeps QMUI's default children and background.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.vellelio.juyiting.R;

/**
 * Toolbar
 *
 */

public class KampoSearchToolbar extends QMUITopBarLayout {
    public KampoSearchToolbar(Context context) {
        super(context);
    }

    public KampoSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ContextCompat.getDrawable(getContext(), R.color.app_white));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.app_white));
        }
        setFitsSystemWindows(true);
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.kampo_search_view, this);
    }
}
