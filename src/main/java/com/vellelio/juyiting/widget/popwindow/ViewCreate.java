/*
 * Lets a popup expose its root view and its animated view.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.view.View;

public interface ViewCreate {
    View getPopupView();

    View getAnimaView();
}
