/*
 * Writes debug and error logs under the single tag "juyiting"; a null message is logged as "null".
 */
package com.vellelio.juyiting.utils;

import android.util.Log;

/**
 * Short log helper under one tag.
 */
public class L {
    private static final String TAG = "juyiting";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
