/*
 * Connects PersonalFragment's fields to the views under a given root by id, failing through Utils
 * when a required view is missing or of the wrong type. It also routes clicks on the three tab
 * labels to onViewClicked. The tab views are kept so unbind can detach their listeners, and unbind
 * may run only once per binding.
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

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View unauctionTvView;
  private View auctioningTvView;
  private View auctionedTvView;

  /**
   * One local view holds each label in turn; its cast copy goes into the fragment field and the
   * view itself into this object's field.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unauction_tv, "field 'unauctionTv' and method 'onViewClicked'");
    target.unauctionTv = Utils.castView(view, R.id.unauction_tv, "field 'unauctionTv'", TextView.class);
    unauctionTvView = view;
    // The debouncing listener filters out repeated rapid clicks before handing the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctioning_tv, "field 'auctioningTv' and method 'onViewClicked'");
    target.auctioningTv = Utils.castView(view, R.id.auctioning_tv, "field 'auctioningTv'", TextView.class);
    auctioningTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctioned_tv, "field 'auctionedTv' and method 'onViewClicked'");
    target.auctionedTv = Utils.castView(view, R.id.auctioned_tv, "field 'auctionedTv'", TextView.class);
    auctionedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of clearing the fields twice; the
    // fragment's view fields and the tab listeners are then released.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.unauctionTv = null;
    target.auctioningTv = null;
    target.auctionedTv = null;

    unauctionTvView.setOnClickListener(null);
    unauctionTvView = null;
    auctioningTvView.setOnClickListener(null);
    auctioningTvView = null;
    auctionedTvView.setOnClickListener(null);
    auctionedTvView = null;
  }
}
