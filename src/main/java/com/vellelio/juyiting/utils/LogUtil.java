package com.vellelio.juyiting.utils;

import android.util.Log;

/**
 * Log helper tagged with the calling class.
 */
public class LogUtil {

    private static String tag() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // runtime frames, then tag and d/e in this class, then the caller
        boolean inLogUtil = false;
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            if (name.equals(LogUtil.class.getName())) {
                inLogUtil = true;
            } else if (inLogUtil) {
                return name.substring(name.lastIndexOf('.') + 1);
            }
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
