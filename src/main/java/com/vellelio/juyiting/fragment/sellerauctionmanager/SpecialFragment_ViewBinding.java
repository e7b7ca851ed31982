/*
 * Connects SpecialFragment's fields to views in the inflated layout and sends clicks on the three
 * tab views to onViewClicked. Each tab uses a debouncing listener. unbind clears the fragment's
 * view fields and the tab listeners. It nulls target on the first call, so a second call throws
 * IllegalStateException.
 */
package com.vellelio.juyiting.fragment.sellerauctionmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  /**
   * The tab views are kept here so that unbind can detach their click listeners.
   */
  private View unauctionTvView;
  private View auctioningTvView;
  private View auctionedTvView;

  @UiThread
  public SpecialFragment_ViewBinding(final SpecialFragment target, View source) {
    this.target = target;

    // Both lookups fail if the layout lacks the id or the view has another type; the description
    // string names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Each tab view is looked up once, cast into its field and given a click listener; the
    // description names both the field and the method so that a missing view reports both.
    view = Utils.findRequiredView(source, R.id.unauction_tv, "field 'unauctionTv' and method 'onViewClicked'");
    target.unauctionTv = Utils.castView(view, R.id.unauction_tv, "field 'unauctionTv'", TextView.class);
    unauctionTvView = view;
    // Rapid repeat taps are dropped, so one tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctioning_tv, "field 'auctioningTv' and method 'onViewClicked'");
    target.auctioningTv = Utils.castView(view, R.id.auctioning_tv, "field 'auctioningTv'", TextView.class);
    auctioningTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctioned_tv, "field 'auctionedTv' and method 'onViewClicked'");
    target.auctionedTv = Utils.castView(view, R.id.auctioned_tv, "field 'auctionedTv'", TextView.class);
    auctionedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and nulled before the cleanup, so a repeated unbind fails the
    // check above.
    SpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.unauctionTv = null;
    target.auctioningTv = null;
    target.auctionedTv = null;

    // Listeners are removed so that the views no longer hold the fragment through their callbacks.
    unauctionTvView.setOnClickListener(null);
    unauctionTvView = null;
    auctioningTvView.setOnClickListener(null);
    auctioningTvView = null;
    auctionedTvView.setOnClickListener(null);
    auctionedTvView = null;
  }
}
