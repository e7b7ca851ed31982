/*
 * Search top bar on QMUITopBarLayout that swaps the base bar's children for the
 * kampo_search_bar_view layout. Its methods show or hide the back button, cancel text, search text
 * and edit field, or move keyboard focus to the edit field. Each method looks its child up by id
 * on every call, so it works only after the two-argument constructor has inflated that layout.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.vellelio.juyiting.R;

/**
 * Toolbar
 *
 */

public class KampoSearchBar extends QMUITopBarLayout {
    public KampoSearchBar(Context context) {
        super(context);
    }

    public KampoSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBackground exists from API 16; older releases use setBackgroundDrawable, and both get
        // the white color resource as a drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ContextCompat.getDrawable(getContext(), R.color.app_white));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.app_white));
        }
        setFitsSystemWindows(true);
        // Drops any children the superclass constructor added, so the inflated layout is the bar's
        // only content.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.kampo_search_bar_view, this);
    }

    public void hideBackButton() {
        findViewById(R.id.back_button).setVisibility(View.GONE);
    }
    public void showBackButton() {
        findViewById(R.id.back_button).setVisibility(View.VISIBLE);
    }
    public void hideCancelButton(){
        findViewById(R.id.cancel_text_view).setVisibility(View.GONE);
    }
    public void hideTextView(){
        findViewById(R.id.search_text_view).setVisibility(View.GONE);
    }
    public void showTextView(){
        findViewById(R.id.search_text_view).setVisibility(View.VISIBLE);
    }
    public void hideEditTextView(){
        findViewById(R.id.search_edit_text_view).setVisibility(GONE);
    }

    /**
     * Focusability is enabled before requestFocus, which cannot move focus to a view that is not
     * focusable; the window's soft input mode then asks for the keyboard.
     */
    public void showSoftInputFromWindow(Activity activity) {
        findViewById(R.id.search_edit_text_view).setFocusable(true);
        findViewById(R.id.search_edit_text_view).setFocusableInTouchMode(true);
        findViewById(R.id.search_edit_text_view).requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void clearEditFocus(){
        findViewById(R.id.search_edit_text_view).clearFocus();
    }

    /**
     * Throws ClassCastException if back_button in the layout is not an ImageButton.
     */
    public ImageButton getBackImageBack(){
        return (ImageButton)findViewById(R.id.back_button);
    }
}
