/*
 * An AppCompatImageView whose constructors and detach handling pass straight through to the
 * superclass.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RecycleViewImageView extends AppCompatImageView {
    public RecycleViewImageView(Context context) {
        super(context);
    }

    public RecycleViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
