/*
 * Binds NewCommerJoinRecordActivity's tab layout, pager and toolbar fields by resource id, and
 * nulls them on unbind. When no source view is given, lookups start from the window's decor view.
 * findRequiredViewAsType fails, quoting the field description, if a view is missing or of another
 * type.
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

public class NewCommerJoinRecordActivity_ViewBinding implements Unbinder {
  private NewCommerJoinRecordActivity target;

  @UiThread
  public NewCommerJoinRecordActivity_ViewBinding(NewCommerJoinRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommerJoinRecordActivity_ViewBinding(NewCommerJoinRecordActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommerJoinRecordActivity target = this.target;
    // Clearing twice throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.topbar = null;
  }
}
