/*
 * Finds CouponNotesActivity's toolbar in a view tree and assigns it to the field, then nulls it on
 * unbind.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class CouponNotesActivity_ViewBinding implements Unbinder {
  private CouponNotesActivity target;

  @UiThread
  public CouponNotesActivity_ViewBinding(CouponNotesActivity target) {
    // Uses the window's decor view as the tree, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponNotesActivity_ViewBinding(CouponNotesActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a YFToolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNotesActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
