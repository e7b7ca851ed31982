package com.vellelio.juyiting.utils;

import android.util.Log;

/**
 * Log helper tagged with the calling class.
 */
public class LogUtil {

    private static String tag() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 tag, 2 d/e, 3 the caller
        if (trace.length > 3) {
            String name = trace[3].getClassName();
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return "LogUtil";
    }

    public static void d(String msg) {
        Log.d(tag(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }
}
