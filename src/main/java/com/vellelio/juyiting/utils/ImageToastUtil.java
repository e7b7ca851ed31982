/*
 * Builds a toast whose view is made in code: a vertical layout with a rounded, dark,
 * semi-transparent background holding an icon, a title and a content line. The constructor creates
 * the views once, the setters change them, and each show() wraps that same layout in a new centred
 * short toast, so set the icon and text before calling show().
 */
package com.vellelio.juyiting.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred toast with an icon, a title and a line of content, built in code.
 */
public class ImageToastUtil {
    /**
     * Holds the application context, used only to create the Toast; the views themselves are built
     * on the context passed to the constructor.
     */
    private final Context context;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout layout;

    public ImageToastUtil(Context context) {
        this.context = context.getApplicationContext();
        // Converts dp to pixels: at density 2, the 20 dp padding becomes 40 px and the icon
        // becomes 80 × 80 px.
        float density = context.getResources().getDisplayMetrics().density;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC (204 of 255) makes the black about 80 % opaque.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        imageView = new ImageView(context);
        layout.addView(imageView, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // setTextSize with a bare number uses sp, so the title and content follow the user's font
        // scale.
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(titleView);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(13);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, (int) (6 * density), 0, 0);
        layout.addView(contentView);
    }

    public void setToastImg(int resId) {
        imageView.setImageResource(resId);
    }

    public void setToastTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setToastContent(CharSequence content) {
        contentView.setText(content);
    }

    public void show() {
        // Each call makes a fresh Toast but reuses the one layout, so what shows is the current
        // state of the shared views.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
