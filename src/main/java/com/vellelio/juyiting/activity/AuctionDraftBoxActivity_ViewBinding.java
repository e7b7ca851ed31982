/*
 * Binds the draft-box activity's toolbar and recycler view from a view tree and clears them again.
 * The one-argument constructor uses the window's decor view as the source. The two-argument one
 * looks up each required view by id and type. unbind nulls both fields.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AuctionDraftBoxActivity_ViewBinding implements Unbinder {
  private AuctionDraftBoxActivity target;

  @UiThread
  public AuctionDraftBoxActivity_ViewBinding(AuctionDraftBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionDraftBoxActivity_ViewBinding(AuctionDraftBoxActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topbar'", YFToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDraftBoxActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecyclerView = null;
  }
}
