// Stand-in for utilcode (com.blankj.utilcode.util.SpanUtils): builds a SpannableStringBuilder
// segment by segment; each style call applies to the most recently appended segment.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public final class SpanUtils {

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText = "";
    private int foregroundColor;
    private boolean isBold;
    private ClickableSpan clickSpan;
    private Object[] spans;

    public SpanUtils() {
        setDefault();
    }

    private void setDefault() {
        foregroundColor = COLOR_DEFAULT;
        isBold = false;
        clickSpan = null;
        spans = null;
    }

    public SpanUtils setForegroundColor(@ColorInt final int color) {
        this.foregroundColor = color;
        return this;
    }

    public SpanUtils setBold() {
        isBold = true;
        return this;
    }

    public SpanUtils setClickSpan(@NonNull final ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanUtils setSpans(@NonNull final Object... spans) {
        if (spans.length > 0) {
            this.spans = spans;
        }
        return this;
    }

    public SpanUtils append(@NonNull final CharSequence text) {
        apply();
        mText = text;
        return this;
    }

    /** Appends a line break as a segment of its own. */
    public SpanUtils appendLine() {
        apply();
        mText = LINE_SEPARATOR;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        return mBuilder;
    }

    private void apply() {
        if (mText == null || mText.length() == 0) {
            setDefault();
            return;
        }
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (foregroundColor != COLOR_DEFAULT) {
            mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (isBold) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (clickSpan != null) {
            mBuilder.setSpan(clickSpan, start, end, flag);
        }
        if (spans != null) {
            for (Object span : spans) {
                mBuilder.setSpan(span, start, end, flag);
            }
        }
        mText = "";
        setDefault();
    }
}
