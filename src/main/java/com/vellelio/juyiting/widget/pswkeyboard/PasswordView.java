/*
 * Holds up to six typed characters in a StringBuilder and redraws on each change. add and delete
 * pass the key to keyEnterPress and the new text to passwordChange. add also calls
 * passwordComplete when the length reaches six. deleteAll reports only passwordChange. onMeasure
 * asks for a height of one sixth of the width, so boxes are square unless the parent fixes the
 * height. onDraw splits the width into six boxes and draws a dot in each filled one.
 */
package com.vellelio.juyiting.widget.pswkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes for a payment password, each typed digit shown as a dot. Digits come from add and
 * delete (the virtual keyboard); every change is reported, and the sixth digit reports the whole
 * password.
 */
public class PasswordView extends View {
    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    /** Appends one digit, ignored once six are in. */
    public void add(String value) {
        // A null value, or one that comes after six, is dropped with no callback.
        if (value == null || password.length() >= LENGTH) return;
        password.append(value);
        invalidate();
        if (passwordListener != null) {
            // keyEnterPress gets the added value with false here, and "" with true on delete.
            passwordListener.keyEnterPress(value, false);
            passwordListener.passwordChange(password.toString());
            // Fires each time the sixth character arrives, so deleting one and typing again fires
            // it again.
            if (password.length() == LENGTH) passwordListener.passwordComplete(password.toString());
        }
    }

    /** Removes the last digit. */
    public void delete() {
        // On an empty password nothing changes and nothing is reported.
        if (password.length() == 0) return;
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) {
            passwordListener.keyEnterPress("", true);
            passwordListener.passwordChange(password.toString());
        }
    }

    /** Clears every digit. */
    public void deleteAll() {
        password.setLength(0);
        invalidate();
        if (passwordListener != null) passwordListener.passwordChange("");
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps an exact or smaller at-most height from the parent. For example, width
        // 600 asks for height 100.
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box, 0, (i + 1) * box, height, borderPaint);
            if (i < password.length()) {
                // The dot radius is an eighth of the smaller box side: 100 by 100 boxes give
                // 12.5px.
                canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete(String password);

        void keyEnterPress(String password, boolean isComplete);
    }
}
