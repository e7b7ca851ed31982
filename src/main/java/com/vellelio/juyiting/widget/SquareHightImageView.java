/*
 * An ImageView that stays square, taking its size from the height measure spec.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareHightImageView extends AppCompatImageView {
    public SquareHightImageView(Context context) {
        super(context);
    }

    public SquareHightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the height spec for both axes makes the width follow the height; for example, an
        // exact 120px height gives a 120x120 view whatever width is offered.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
