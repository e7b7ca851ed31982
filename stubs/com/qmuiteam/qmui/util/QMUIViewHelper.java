// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIViewHelper): asks the window to dispatch its
// insets again.
package com.qmuiteam.qmui.util;

import android.support.v4.view.ViewCompat;
import android.view.Window;

public class QMUIViewHelper {

    public static void requestApplyInsets(Window window) {
        ViewCompat.requestApplyInsets(window.getDecorView());
    }
}
