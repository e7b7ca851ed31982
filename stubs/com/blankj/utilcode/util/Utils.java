// Stand-in for utilcode (com.blankj.utilcode.util.Utils): gives the other util classes the running
// Application (the code never calls Utils.init, so it is taken from ActivityThread).
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private Utils() {
    }

    public static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Exception ignored) {
            // reported below
        }
        throw new NullPointerException("no running Application");
    }
}
