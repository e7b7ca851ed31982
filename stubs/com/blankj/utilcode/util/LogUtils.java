// Stand-in for utilcode (com.blankj.utilcode.util.LogUtils): writes the given contents to logcat,
// tagged with the calling class's simple name.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Always writes, with no on/off switch and no header of thread and call site, both of which
     * utilcode's LogUtils adds through its Config.
     */
    public static void d(final Object... contents) {
        Log.d(tag(), body(contents));
    }

    public static void w(final Object... contents) {
        Log.w(tag(), body(contents));
    }

    public static void e(final Object... contents) {
        Log.e(tag(), body(contents));
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] tag(), [1] d/w/e, [2] the caller
        if (stack.length > 2) {
            String className = stack[2].getClassName();
            int dot = className.lastIndexOf('.');
            className = className.substring(dot + 1);
            int inner = className.indexOf('$');
            return inner > 0 ? className.substring(0, inner) : className;
        }
        return "LogUtils";
    }

    private static String body(Object... contents) {
        if (contents == null) {
            return "null";
        }
        if (contents.length == 1) {
            return String.valueOf(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
        }
        return sb.toString();
    }
}
