// Stub of com.lzy.imagepicker.util.Utils (lzy ImagePicker library): screen helpers for the
// picker's grid (the app sizes its own video grid with getImageItemWidth).
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Utils {

    /** Width of one cell of a 4-column grid with 2dp gaps, as the picker's grid lays it out. */
    public static int getImageItemWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int densityDpi = dm.densityDpi;
        int cols = screenWidth / densityDpi;
        cols = cols < 3 ? 3 : cols;
        int columnSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        return (screenWidth - columnSpace * (cols - 1)) / cols;
    }
}
