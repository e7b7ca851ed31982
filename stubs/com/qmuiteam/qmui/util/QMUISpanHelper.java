// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUISpanHelper): text with an icon on its left or
// right side, the icon drawn as an image span centred on the text.
package com.qmuiteam.qmui.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class QMUISpanHelper {

    /**
     * @param left        icon before (true) or after (false) the text
     * @param iconPadding px between icon and text
     * @param icon        null gives the text unchanged
     */
    public static CharSequence generateSideIconText(boolean left, int iconPadding, CharSequence text, Drawable icon) {
        if (icon == null) {
            return text;
        }
        if (icon.getBounds().isEmpty()) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String iconTag = "[icon]";
        if (left) {
            builder.append(iconTag);
            builder.setSpan(new SideIconSpan(icon, 0, iconPadding), 0, iconTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(text);
        } else {
            builder.append(text);
            int start = builder.length();
            builder.append(iconTag);
            builder.setSpan(new SideIconSpan(icon, iconPadding, 0), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** An image span with margins on its sides, vertically centred on the line. */
    private static class SideIconSpan extends ImageSpan {
        private final int marginLeft;
        private final int marginRight;

        SideIconSpan(Drawable drawable, int marginLeft, int marginRight) {
            super(drawable);
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            if (fm != null) {
                Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
                fm.ascent = fontFm.ascent;
                fm.descent = fontFm.descent;
                fm.top = fontFm.top;
                fm.bottom = fontFm.bottom;
            }
            return d.getBounds().right + marginLeft + marginRight;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable d = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
            canvas.translate(x + marginLeft, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
