/*
 * Fills the toolbar, grid, refresh layout and tab list fields of a LastAuctionActivity with
 * required views looked up by id and cast to their types. unbind sets those four fields back to
 * null. The one-argument constructor uses the window's decor view as the source. unbind clears the
 * stored activity first, so calling it a second time throws.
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

public class LastAuctionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private LastAuctionActivity target;

  @UiThread
  public LastAuctionActivity_ViewBinding(LastAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastAuctionActivity_ViewBinding(LastAuctionActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type; the quoted name
    // appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabRcy = Utils.findRequiredViewAsType(source, R.id.tab_rcy, "field 'tabRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastAuctionActivity target = this.target;
    // Throws on a repeated unbind without touching the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tabRcy = null;
  }
}
