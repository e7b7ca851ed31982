/*
 * Callbacks through which the artist application result reaches the screen, carrying either a
 * success payload or an error message.
 */
package com.vellelio.juyiting.mvp.applyArtist;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public interface ApplyArtistView extends IView, IViewStatusTip {
    void applySuccess(String message);
    void applyFail(String message);
}
