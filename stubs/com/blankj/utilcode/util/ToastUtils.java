// Stand-in for utilcode (com.blankj.utilcode.util.ToastUtils): shows a real Toast on the main
// thread, replacing the one shown before.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        show(text == null ? "null" : text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes final int resId) {
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(final CharSequence text) {
        show(text == null ? "null" : text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes final int resId) {
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(text, duration);
                }
            });
        }
    }

    /**
     * Each toast uses the platform's default look and position; the library class can also apply a
     * gravity, colours or a custom view set beforehand.
     */
    private static void showNow(CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), text, duration);
        sToast.show();
    }
}
