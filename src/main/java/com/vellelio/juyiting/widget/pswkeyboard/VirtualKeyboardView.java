/*
 * Builds a twelve-key number pad in code as a three-column grid of TextViews and sends taps to one
 * optional listener. Digit keys pass their label to onKeyboardAdd, the last key calls
 * onKeyboardDelete, and the blank key gets no click handler.
 */
package com.vellelio.juyiting.widget.pswkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Number pad: 1 to 9, then a blank key, 0 and a delete key. Digits and deletions go to the
 * listener.
 */
public class VirtualKeyboardView extends GridLayout {
    /**
     * The order sets the grid: with three columns, index 9 (blank) and index 11 fall into the
     * outer cells of the bottom row. The constructor treats the last index as the delete key, so
     * that key must stay last.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private OnKeyboardListener onKeyboardListener;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        // 50 dp in pixels; at xhdpi density 2.0 this is 100 px.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextSize(20);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.parseColor("#333333"));
            // The blank key and the delete key both take the pad's grey, so only digit keys stand
            // out as white keys.
            keyView.setBackgroundColor(key.isEmpty() || i == KEYS.length - 1 ? Color.parseColor("#E5E5E5") : Color.WHITE);
            if (!key.isEmpty()) {
                final boolean delete = i == KEYS.length - 1;
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener may be set after construction or never, so taps are dropped
                        // until one is set.
                        if (onKeyboardListener == null) return;
                        if (delete) onKeyboardListener.onKeyboardDelete();
                        else onKeyboardListener.onKeyboardAdd(key);
                    }
                });
            }
            // Width 0 with weight 1 in the column spec gives the three columns equal shares of the
            // width. The 1 px margins let the grey background show as grid lines between keys.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = height;
            params.setMargins(1, 1, 1, 1);
            addView(keyView, params);
        }
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    public interface OnKeyboardListener {
        void onKeyboardAdd(String value);

        void onKeyboardDelete();
    }
}
