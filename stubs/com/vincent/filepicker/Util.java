// Stub of com.vincent.filepicker.Util (vincent FilePicker library, not served for
// android.support): the size helper the app uses.
package com.vincent.filepicker;

import android.content.Context;

public class Util {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
