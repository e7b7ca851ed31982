/*
 * Looks up this activity's tab bar, class-more button, toolbar, list and refresh layout in a root
 * view, stores them in the activity's fields, and routes clicks on the class-more button to
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so a missing id or wrong view type fails during binding. unbind clears every
 * field and the click listener, and may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class FightToBuyActivity_ViewBinding implements Unbinder {
    private FightToBuyActivity target;
    /**
     * Kept only so unbind can detach the click listener; the activity's own field is cleared
     * separately.
     */
    private View mClassMoreView;

    @UiThread
    public FightToBuyActivity_ViewBinding(FightToBuyActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FightToBuyActivity_ViewBinding(final FightToBuyActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.class_more, "field 'mClassMore' and method 'onViewClicked'");
        target.mClassMore = Utils.castView(view, R.id.class_more, "field 'mClassMore'", LinearLayout.class);
        mClassMoreView = view;
        // ButterKnife's debouncing listener drops a second click that arrives while an earlier one
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.mRvFightToBuy = Utils.findRequiredViewAsType(source, R.id.rv_fight_to_buy, "field 'mRvFightToBuy'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FightToBuyActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mClassMore = null;
        target.mToolbar = null;
        target.mRvFightToBuy = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listener drops the anonymous class's hold on the activity after unbinding.
        mClassMoreView.setOnClickListener(null);
        mClassMoreView = null;
    }
}
