package com.vellelio.juyiting.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Full-screen popup over an activity, whose content a subclass supplies. The content view is built once, in the
 * constructor (subclass fields set by getPopupView must have no initializer, or they are reset
 * after it). Back and outside touches dismiss it, and so does a click on getClickToDismissView.
 */
public abstract class BasePopupWindow {
    protected View mPopupView;
    protected View mAnimaView;
    protected PopupWindow mPopupWindow;

    public BasePopupWindow(Activity context) {
        mPopupView = getPopupView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
        mAnimaView = getAnimaView();
    }

    /**
     * The popup's content, inflated by the subclass.
     */
    public abstract View getPopupView();

    /**
     * The view the show animation runs on, or null.
     */
    public abstract View getAnimaView();

    /**
     * A view whose click closes the popup, or null.
     */
    protected abstract View getClickToDismissView();

    /**
     * Animation started on getAnimaView when the popup shows, or null for none.
     */
    protected abstract Animation getShowAnimation();

    /**
     * Shows the popup centred over the window of v and starts the show animation.
     */
    public void showPopupWindow(View v) {
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        Animation animation = getShowAnimation();
        if (animation != null && mAnimaView != null) {
            mAnimaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
