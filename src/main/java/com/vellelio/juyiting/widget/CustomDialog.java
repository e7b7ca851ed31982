/*
 * Dialog whose constructors set a content view and then size and place the window through its
 * layout params. Width and height come from fractions of the display size, fixed dp values, or
 * wrap and match constants. Gravity is centered, bottom, bottom end, or caller-given. Every
 * constructor except the dp one casts the context to Activity to read the display metrics.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.vellelio.juyiting.R;

public class CustomDialog extends Dialog {


    /**
     * Centered, 70% of the display width, with wrapped height; a 1080 px wide display gives 756
     * px. The context must be an Activity or the cast fails.
     */
    public CustomDialog(Context context, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = (int) (metric.widthPixels * 0.7);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Full width and wrapped height, placed by the caller's gravity and styled with the dialog
     * style from resources.
     */
    public CustomDialog(Context context, int gravity, View layout) {
        super(context, R.style.dialog);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * Like the first constructor but with a caller-chosen width fraction, e.g. 0.85 on 1080 px
     * gives 918 px.
     */
    public CustomDialog(Context context, View layout, int style, float size) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = (int) (metric.widthPixels * size);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
    /**
     * Both sides are fractions of the display, e.g. 0.8 and 0.5 on a 1080 by 1920 display give 864
     * by 960 px.
     */
    public CustomDialog(Context context, View layout, int style, float widthSize,float heightSize) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = (int) (metric.widthPixels * widthSize);
        lp.height = (int) (metric.heightPixels * heightSize);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Full-width window anchored to the bottom with the animation style from resources. heightType
     * 0 makes height a fraction of the display height; any other value wraps content.
     */
    public CustomDialog(Context context, View layout, int style, float height, int heightType) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (heightType == 0) {
            lp.height = (int) (metric.heightPixels * height);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Size is given in dp and converted with the screen density, e.g. 300 by 200 dp at density 3.0
     * gives 900 by 600 px. This constructor only reads resources, so any Context works.
     */
    public CustomDialog(Context context, int dp_w, int dp_h, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float density = getDensity(context);//屏幕密度
        lp.width = (int) (dp_w * density);
        lp.height = (int) (dp_h * density);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public float getDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }
    /**
     * Wraps content on both sides and anchors the window at the bottom end corner.
     */
    public CustomDialog(Context context, View layout, int style,String title) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.END|Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
