/*
 * Binds the gift screen's views into NewGiftActivity's fields and sends clicks on the skip view to
 * onViewClicked. Each view is found by id in the given root, and any missing view fails at once.
 * unbind nulls the fields and removes the listener, and it may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.GridViewPager;
import com.vellelio.juyiting.widget.YFToolbar;

public class NewGiftActivity_ViewBinding implements Unbinder {

    private NewGiftActivity target;

    /**
     * Holds the skip view so unbind can still clear its listener after the activity field is
     * nulled.
     */
    private View skipView;

    @UiThread
    public NewGiftActivity_ViewBinding(NewGiftActivity target) {
        // Uses the decor view as the root, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGiftActivity_ViewBinding(final NewGiftActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
                YFToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.mGvpGift = Utils.findRequiredViewAsType(source, R.id.gvp_gift, "field 'mGvpGift'",
                GridViewPager.class);
        target.mLlPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'mLlPointGroup'",
                LinearLayout.class);
        // Found as a plain View with no type check, because the activity declares it as View.
        target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
        View view;
        view = Utils.findRequiredView(source, R.id.view_skip, "field 'mViewSkip' and method 'onViewClicked'");
        target.mViewSkip = view;
        skipView = view;
        // Debounced, so quick repeat taps trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGiftActivity target = this.target;
        // A second unbind throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.recyclerView = null;
        target.mGvpGift = null;
        target.mLlPointGroup = null;
        target.mViewRedPoint = null;
        target.mViewSkip = null;

        // Removes the listener so the view no longer holds a reference to the activity.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
