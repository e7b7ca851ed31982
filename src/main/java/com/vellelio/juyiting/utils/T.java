/*
 * Shows plain toasts; a null context or an empty or null message makes every overload return
 * without showing anything.
 */
package com.vellelio.juyiting.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.vellelio.juyiting.APP;

/**
 * Toast helper. Empty messages are not shown.
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** Shows the toast through the application context. */
    public static void showShort(CharSequence message) {
        showShort(APP.getContext(), message);
    }

    public static void show(Context context, CharSequence message, int duration) {
        // TextUtils.isEmpty treats null and "" alike, so both are skipped silently.
        if (context == null || TextUtils.isEmpty(message)) return;
        // The toast is built on the application context, not the one given.
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
