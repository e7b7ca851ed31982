/*
 * A TextView capped at four lines with a toggle below it. setText lifts the cap, lets the text lay
 * out, then counts lines in a posted runnable to decide whether the toggle shows. The toggle flips
 * expanded and switches the cap between four lines and none.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows at most four lines, with a "全文" toggle below it when it is longer; the toggle
 * expands it and then reads "收起".
 */
public class ExpandTextView extends LinearLayout {
    private static final int MAX_LINES = 4;
    private final TextView contentText;
    private final TextView toggle;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#333333"));
        contentText.setTextSize(15);
        contentText.setMaxLines(MAX_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#5B7FB0"));
        toggle.setTextSize(14);
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, so a second tap collapses the text back to four lines.
                expanded = !expanded;
                contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
                toggle.setText(expanded ? "收起" : "全文");
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the text collapsed; the toggle appears once the laid-out text needs more lines. */
    public void setText(CharSequence text) {
        expanded = false;
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        // The cap is lifted before the new text is set, so the later line count is taken without
        // the cap in place.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        // The count is read in a runnable posted to the view, after this call returns, so it is
        // taken once the view has had the chance to lay out the new text.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                boolean longer = contentText.getLineCount() > MAX_LINES;
                contentText.setMaxLines(MAX_LINES);
                toggle.setVisibility(longer ? VISIBLE : GONE);
            }
        });
    }
}
