/*
 * Connects the activity's three annotated view fields to views by id, and clears them again on
 * unbind.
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

public class BuyerAuctionManagerActivity_ViewBinding implements Unbinder {
  private BuyerAuctionManagerActivity target;

  @UiThread
  public BuyerAuctionManagerActivity_ViewBinding(BuyerAuctionManagerActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerAuctionManagerActivity_ViewBinding(BuyerAuctionManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerAuctionManagerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not use these three fields.
    target.topbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
