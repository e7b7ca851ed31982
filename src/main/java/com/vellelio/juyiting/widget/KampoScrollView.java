/*
 * A ScrollView that forwards every scroll position change to one optional listener, passing itself
 * with the new and previous horizontal and vertical offsets.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class KampoScrollView extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Only one listener is kept. A later call replaces it, and passing null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }



    public KampoScrollView(Context context) {
        super(context);
    }

    public KampoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent's handling runs first, so the listener is called after the view's own scroll
        // bookkeeping.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(KampoScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
