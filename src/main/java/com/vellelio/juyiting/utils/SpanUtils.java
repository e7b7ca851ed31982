package com.vellelio.juyiting.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece. Each setter styles the most recently appended piece:
 * new SpanUtils().append("a").append("b").setForegroundColor(RED) colours only "b".
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Appends a line break as its own piece. */
    public SpanUtils appendLine() {
        return append(System.getProperty("line.separator", "\n"));
    }

    private SpanUtils span(Object what) {
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /** Makes the last piece clickable; the TextView needs LinkMovementMethod for taps to arrive. */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    /** Applies each span to the last piece. */
    public SpanUtils setSpans(Object... spans) {
        for (Object what : spans) span(what);
        return this;
    }

    /** Applies one span to [spanStart, spanEnd) of the whole text; flags 0 means exclusive-exclusive. */
    public SpanUtils setSpans(Object what, int spanStart, int spanEnd, int flags) {
        builder.setSpan(what, spanStart, spanEnd, flags == 0 ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
