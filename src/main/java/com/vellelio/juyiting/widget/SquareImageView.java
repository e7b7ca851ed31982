/*
 * An ImageView that stays square, taking its size from the width measure spec.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes makes the height follow the width; for example, an
        // exact 200px width gives a 200x200 view whatever height is offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
