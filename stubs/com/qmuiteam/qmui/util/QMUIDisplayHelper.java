// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIDisplayHelper): dp to px with the context's
// display metrics.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
