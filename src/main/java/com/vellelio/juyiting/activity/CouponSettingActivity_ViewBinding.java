/*
 * Links three views from a layout root to the matching fields of CouponSettingActivity, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root.
 */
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

public class CouponSettingActivity_ViewBinding implements Unbinder {
  private CouponSettingActivity target;

  @UiThread
  public CouponSettingActivity_ViewBinding(CouponSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSettingActivity_ViewBinding(CouponSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the fields are never left null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSettingActivity target = this.target;
    // Because target is set to null below, a second call to unbind fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
