/*
 * Fills the activity's three view fields with views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the field text
 * it is given names the field in that error.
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

public class AuctionManagerActivity_ViewBinding implements Unbinder {
  private AuctionManagerActivity target;

  @UiThread
  public AuctionManagerActivity_ViewBinding(AuctionManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionManagerActivity_ViewBinding(AuctionManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionManagerActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.topbar = null;
  }
}
