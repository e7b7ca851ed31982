// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIProgressBar): a horizontal bar filled to
// value/maxValue, with the text that its text generator gives drawn in the middle.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a flat horizontal bar with centred text, whereas the QMUI widget also offers
 * round-rect and circle types.
 */
public class QMUIProgressBar extends View {

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    private int mMaxValue = 100;
    private int mValue = 0;
    private QMUIProgressBarTextGenerator mTextGenerator;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Colours and a 14sp text size are fixed here and the layout attributes are ignored, while
     * QMUI reads max value, colours, text size and type from them.
     */
    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(Color.GRAY);
        mPaint.setColor(Color.BLUE);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        mTextGenerator = generator;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    /** Clamped to 0..maxValue. */
    public void setProgress(int progress) {
        if (progress > mMaxValue) {
            progress = mMaxValue;
        }
        if (progress < 0) {
            progress = 0;
        }
        // The bar jumps to the new value at once, whereas QMUI's setProgress animates toward it.
        mValue = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (20 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRect(mRect, mBackgroundPaint);
        if (mMaxValue > 0) {
            mRect.right = getPaddingLeft() + width * (float) mValue / mMaxValue;
            canvas.drawRect(mRect, mPaint);
        }
        if (mTextGenerator != null) {
            String text = mTextGenerator.generateText(this, mValue, mMaxValue);
            if (text != null) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = getPaddingTop() + height / 2f - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(text, getPaddingLeft() + width / 2f, baseline, mTextPaint);
            }
        }
    }
}
