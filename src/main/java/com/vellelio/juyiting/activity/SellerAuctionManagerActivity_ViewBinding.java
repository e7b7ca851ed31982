/*
 * Binds SellerAuctionManagerActivity's toolbar, tab segment and view pager by id and clears them
 * again in unbind. It sets no click listeners, so unbind only nulls these three fields. Each
 * lookup requires the view to exist and have the expected type.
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

public class SellerAuctionManagerActivity_ViewBinding implements Unbinder {
  private SellerAuctionManagerActivity target;

  @UiThread
  public SellerAuctionManagerActivity_ViewBinding(SellerAuctionManagerActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerAuctionManagerActivity_ViewBinding(SellerAuctionManagerActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerAuctionManagerActivity target = this.target;
    // Only the first unbind succeeds; a later call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tabSegment = null;
    target.contentViewPager = null;
  }
}
