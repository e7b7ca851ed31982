// Stand-in for utilcode (com.blankj.utilcode.util.SnackbarUtils): a design-library Snackbar with
// the message, in the warning colour.
package com.blankj.utilcode.util;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;

public final class SnackbarUtils {

    private static final int COLOR_WARNING = 0xFFFFC107;

    private final View view;
    private CharSequence message = "";

    private SnackbarUtils(final View parent) {
        this.view = parent;
    }

    public static SnackbarUtils with(@NonNull final View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(@NonNull final CharSequence msg) {
        this.message = msg;
        return this;
    }

    public Snackbar showWarning() {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(COLOR_WARNING);
        snackbar.show();
        return snackbar;
    }
}
