package com.vellelio.juyiting.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a TextView that reports taps on its right-hand compound drawable (a clear or
 * search icon) through onTouch(TextView, MotionEvent). Other touches are passed on untouched.
 */
public abstract class OnTextViewDrawbleClickListener implements View.OnTouchListener {

    /** Called when a touch is released over the right drawable. */
    public abstract boolean onTouch(TextView v, MotionEvent event);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || event.getAction() != MotionEvent.ACTION_UP) return false;
        TextView textView = (TextView) v;
        Drawable right = textView.getCompoundDrawables()[2];
        if (right == null) return false;
        int left = textView.getWidth() - textView.getTotalPaddingRight();
        if (event.getX() >= left && event.getX() <= textView.getWidth() - textView.getPaddingRight()) {
            return onTouch(textView, event);
        }
        return false;
    }
}
