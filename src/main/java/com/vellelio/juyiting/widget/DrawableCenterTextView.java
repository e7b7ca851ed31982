/*
 * Centres the left drawable, its padding and the text as one block by shifting the whole drawing
 * right before the normal onDraw runs.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView whose left drawable and text are centred together, instead of the drawable sitting
 * at the left edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // Width of the block, with the whole text measured as a single line.
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            float available = getWidth() - getPaddingLeft() - getPaddingRight();
            canvas.save();
            // Shifts by half the leftover space. With 300 available, text 100, drawable 24 and
            // padding 8, the block is 132 wide and moves 84 right. A block wider than the
            // available space gives a negative shift.
            canvas.translate((available - bodyWidth) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
