// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton): a Button whose
// colour background gets corners of half its height, and that fades while pressed.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    private GradientDrawable mRoundBackground;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        // This stub ignores QMUI's qmui_ attributes such as radius and border, and rounds only a
        // plain colour background.
        super(context, attrs);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            mRoundBackground = new GradientDrawable();
            mRoundBackground.setColor(((ColorDrawable) background).getColor());
            setBackground(mRoundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRoundBackground != null) {
            mRoundBackground.setCornerRadius(Math.min(w, h) / 2f);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isEnabled() ? 0.5f : 1f);
    }
}
