/*
 * Finds the toolbar, the list and the swipe-refresh layout of BidRecordActivity by id and casts
 * them into the activity's fields. When built from the activity alone, it searches the window's
 * decor view. unbind clears the target and nulls those fields. No click listeners are attached
 * here, so no listener needs detaching. A second unbind throws IllegalStateException.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class BidRecordActivity_ViewBinding implements Unbinder {
  private BidRecordActivity target;

  @UiThread
  public BidRecordActivity_ViewBinding(BidRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidRecordActivity_ViewBinding(BidRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
