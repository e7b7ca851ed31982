package com.vellelio.juyiting.base;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.widget.MToolbar;

/**
 * The app's MVP activity: the module's, with the app's image url helper.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends com.jalraZo.mvpbasemodule.activity.BaseMVPActivity<P> {

    /**
     * The full url of an image key (or the url itself when it already is one).
     */
    public String getImageUrl(String avatar) {
        return Contain.getImageUrl(this, avatar);
    }

    /**
     * Shows the screen's title (a string resource) on its top bar.
     */
    protected void initToolbar(MToolbar toolbar, int titleRes) {
        toolbar.setTitle(titleRes);
    }
}
