/*
 * Links the annotated view fields of MyAttentionActivity to views in its layout and clears them
 * again. The constructor looks up each required view by id and casts it to the field's type.
 * unbind nulls those same fields and may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class MyAttentionActivity_ViewBinding implements Unbinder {
    private MyAttentionActivity target;

    @UiThread
    public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
        // With only an activity given, the window's decor view is used as the root for the
        // lookups, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time, naming the field, if the id is absent or the view has
        // another type, rather than leaving a null field to fail later.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvContent'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.my_attenttion_tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_attenttion_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAttentionActivity target = this.target;
        // A second unbind is rejected: target is cleared on the first call, so a repeat call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.mToolbar = null;
        target.swipeRefreshLayout = null;
        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
