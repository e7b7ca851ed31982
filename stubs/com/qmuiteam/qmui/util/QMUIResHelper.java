// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIResHelper): reads a dimension from the theme.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIResHelper {

    /** The theme's value of the attribute in px, or 0 when the theme does not set it. */
    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }
}
