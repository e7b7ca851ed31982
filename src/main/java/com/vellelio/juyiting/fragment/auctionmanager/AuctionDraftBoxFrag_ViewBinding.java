/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind,
 * in the Unbinder form that ButterKnife.bind returns. The constructor looks up each view by id and
 * type and fails if one is missing. unbind sets the fields to null and may run only once.
 */
package com.vellelio.juyiting.fragment.auctionmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class AuctionDraftBoxFrag_ViewBinding implements Unbinder {
  private AuctionDraftBoxFrag target;

  @UiThread
  public AuctionDraftBoxFrag_ViewBinding(AuctionDraftBoxFrag target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.draftClearIv = Utils.findRequiredViewAsType(source, R.id.draft_clear_iv, "field 'draftClearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDraftBoxFrag target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.draftClearIv = null;
  }
}
