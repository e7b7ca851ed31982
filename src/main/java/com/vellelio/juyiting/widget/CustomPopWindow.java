/*
 * PopupWindowBuilder writes straight into a private CustomPopWindow's fields, and create() builds
 * the PopupWindow from them. Because of this, showAsDropDown and showAtLocation only work after
 * create(). Width and height default to wrap content, and focusable defaults to true.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made with a builder: content view, size, focus and a dismiss listener.
 * A focusable window closes on an outside touch or the back key.
 */
public class CustomPopWindow {
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * Set only in build(), so it is null until create() runs.
     */
    private PopupWindow popupWindow;

    private CustomPopWindow() {
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // A background drawable is set so that outside touches can dismiss the window on older
        // platform releases. Being fully transparent, it leaves only the content view visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches close the window only when it is focusable, so one flag controls both.
        popupWindow.setOutsideTouchable(focusable);
        if (onDismissListener != null) popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // Does nothing before create() or when the window is not showing, so it can safely be
        // called more than once.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new PopupWindow on the same instance, replacing the previous one.
         */
        public CustomPopWindow create() {
            return window.build();
        }
    }
}
