/*
 * Finds the tab strip, pager and toolbar views of an AppraiserOrderActivity by resource id and
 * assigns them to its fields, then clears those fields again in unbind. The one-argument
 * constructor searches from the activity window's decor view. Any view that is missing or has the
 * wrong type makes the constructor fail with an exception from Utils.findRequiredViewAsType.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AppraiserOrderActivity_ViewBinding implements Unbinder {
  private AppraiserOrderActivity target;

  @UiThread
  public AppraiserOrderActivity_ViewBinding(AppraiserOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiserOrderActivity_ViewBinding(AppraiserOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiserOrderActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.topbar = null;
  }
}
