package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds the toolbar, tab segment and view pager of a CollageSettingActivity by looking each one up
 * by id in a source view and writing it into the matching field, then nulls them on unbind. The
 * one-argument constructor uses the window's decor view as the source, so it must run after the
 * layout is set. unbind works once; a second call throws.
 */
public class CollageSettingActivity_ViewBinding implements Unbinder {
    private CollageSettingActivity target;

    @UiThread
    public CollageSettingActivity_ViewBinding(CollageSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollageSettingActivity_ViewBinding(CollageSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is the wrong type; the
        // quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so a repeated unbind hits the check above.
        this.target = null;

        target.mToolbar = null;
        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
