package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that lays a translucent dark filter over its picture while it is pressed, so a tap on
 * a picture in the image grids shows. The filter is cleared as soon as the press ends.
 */
public class ColorFilterImageView extends ImageView {
    /**
     * 30% black drawn over the picture's own pixels (transparent parts stay transparent).
     */
    private static final int PRESSED_COLOR = 0x4D000000;

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(PRESSED_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
