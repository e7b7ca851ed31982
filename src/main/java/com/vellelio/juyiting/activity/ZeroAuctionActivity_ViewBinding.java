/*
 * Fills the activity's three view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any given root.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type.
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

public class ZeroAuctionActivity_ViewBinding implements Unbinder {
  private ZeroAuctionActivity target;

  @UiThread
  public ZeroAuctionActivity_ViewBinding(ZeroAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZeroAuctionActivity_ViewBinding(ZeroAuctionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: it drops the target before clearing the fields, so a second call finds
    // null and throws.
    ZeroAuctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
