/*
 * Serves the screen width and dp-to-pixel conversion from one DisplayMetrics object, fetched
 * through the application context on the first getInstance call.
 */
package com.vellelio.juyiting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the video recording views.
 */
public class VideoUtil {
    private static VideoUtil instance;
    private final DisplayMetrics metrics;

    private VideoUtil(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static synchronized VideoUtil getInstance(Context context) {
        if (instance == null) instance = new VideoUtil(context);
        return instance;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, cast down to 8.
     */
    public int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}
