// Stub of com.jude.swipbackhelper.SwipeBackPage (jude SwipeBackHelper library): one activity's
// swipe-back settings.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackPage {

    final Activity mActivity;
    private boolean mEnable = true;

    SwipeBackPage(Activity activity) {
        mActivity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public boolean isSwipeBackEnable() {
        return mEnable;
    }
}
