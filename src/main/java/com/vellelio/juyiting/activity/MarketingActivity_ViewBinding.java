/*
 * Binds MarketingActivity's toolbar and its three RelativeLayout rows from a view tree into the
 * activity's fields. Clicks on all three rows are routed to the activity's single onViewClicked
 * handler, which must tell them apart by the clicked view. The row views are also kept here so
 * unbind can detach their listeners. Unbind clears both the activity fields and the listeners, and
 * it can run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class MarketingActivity_ViewBinding implements Unbinder {
  private MarketingActivity target;

  private View rlCouponView;

  private View rlCollageView;

  private View rlGiftView;

  @UiThread
  public MarketingActivity_ViewBinding(MarketingActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingActivity_ViewBinding(final MarketingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so that error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onViewClicked'");
    target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    // Kept only so unbind can remove the listener later; the activity's own field is nulled
    // separately.
    rlCouponView = view;
    // Butter Knife's debouncing listener drops a rapid repeated click, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collage, "field 'mRlCollage' and method 'onViewClicked'");
    target.mRlCollage = Utils.castView(view, R.id.rl_collage, "field 'mRlCollage'", RelativeLayout.class);
    rlCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'mRlGift' and method 'onViewClicked'");
    target.mRlGift = Utils.castView(view, R.id.rl_gift, "field 'mRlGift'", RelativeLayout.class);
    rlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRlCoupon = null;
    target.mRlCollage = null;
    target.mRlGift = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the click routing.
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlCollageView.setOnClickListener(null);
    rlCollageView = null;
    rlGiftView.setOnClickListener(null);
    rlGiftView = null;
  }
}
