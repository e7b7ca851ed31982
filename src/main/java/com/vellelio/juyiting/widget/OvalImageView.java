/*
 * Image view that is always drawn square and clipped to a rounded rectangle. Each corner radius
 * comes from its own XML attribute and defaults to 0. The constructor copies the four radii into
 * rids, and onDraw clips the canvas to a path built from rids before the image is drawn.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.vellelio.juyiting.R;

public class OvalImageView extends AppCompatImageView {

    private float mLeftTopCornerRadius;
    private float mLeftBottomCornerRadius;
    private float mRightTopCornerRadius;
    private float mRightBottomCornerRadius;
    /**
     * Eight values as x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect reads them; the constructor overwrites all eight.
     */
    private float[] rids = {SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0f, 0f, 0f, 0f};

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OvalImageView, defStyleAttr, 0);
        mLeftTopCornerRadius = typedArray.getDimension(R.styleable.OvalImageView_ns_leftTopCornerRadius, 0f);
        mLeftBottomCornerRadius = typedArray.getDimension(R.styleable.OvalImageView_ns_leftBottomCornerRadius, 0f);
        mRightTopCornerRadius = typedArray.getDimension(R.styleable.OvalImageView_ns_rightTopCornerRadius, 0f);
        mRightBottomCornerRadius = typedArray.getDimension(R.styleable.OvalImageView_ns_rightBottomCornerRadius, 0f);
        typedArray.recycle();

        // Each corner uses the same radius on both axes, so corners are circular arcs; an unset
        // attribute leaves that corner square.
        rids[0] = mLeftTopCornerRadius;
        rids[1] = mLeftTopCornerRadius;
        rids[2] = mRightTopCornerRadius;
        rids[3] = mRightTopCornerRadius;
        rids[4] = mRightBottomCornerRadius;
        rids[5] = mRightBottomCornerRadius;
        rids[6] = mLeftBottomCornerRadius;
        rids[7] = mLeftBottomCornerRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores its own spec and copies the width, e.g. a 300 px width spec gives a 300 ×
        // 300 view.
        setMeasuredDimension(measureWidth, measureWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();

        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // The clip is applied before super.onDraw so that the drawable is painted only inside the
        // rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
