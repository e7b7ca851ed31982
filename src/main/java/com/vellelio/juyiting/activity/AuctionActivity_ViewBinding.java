/*
 * Connects the auction screen's fields to views in its layout and sends clicks on the four filter
 * bars and the toolbar's right text to onViewClicked. The constructor finds each view by id,
 * stores it in the activity, and keeps the clickable views so unbind can detach their listeners.
 * After unbind, the activity's view fields are null.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AuctionActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a second unbind call can be detected.
   */
  private AuctionActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View allLlClickView;

  private View classLlClickView;

  private View statusLlClickView;

  private View timeLlClickView;

  private View rightTvClickView;

  @UiThread
  public AuctionActivity_ViewBinding(AuctionActivity target) {
    // With only the activity given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionActivity_ViewBinding(final AuctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mAuctionToolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'mAuctionToolbar'", YFToolbar.class);
    target.mAuctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_auction_recyclerView, "field 'mAuctionRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.auction_refresh_pull, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.allIv = Utils.findRequiredViewAsType(source, R.id.all_iv, "field 'allIv'", ImageView.class);
    // The filter bars are both stored and clickable, so each is found once and then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.all_ll, "field 'allLl' and method 'onViewClicked'");
    target.allLl = Utils.castView(view, R.id.all_ll, "field 'allLl'", LinearLayout.class);
    allLlClickView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before calling onViewClicked, which
    // chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.classIv = Utils.findRequiredViewAsType(source, R.id.class_iv, "field 'classIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.class_ll, "field 'classLl' and method 'onViewClicked'");
    target.classLl = Utils.castView(view, R.id.class_ll, "field 'classLl'", LinearLayout.class);
    classLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.status_ll, "field 'statusLl' and method 'onViewClicked'");
    target.statusLl = Utils.castView(view, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    statusLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.timeIv = Utils.findRequiredViewAsType(source, R.id.time_iv, "field 'timeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_ll, "field 'timeLl' and method 'onViewClicked'");
    target.timeLl = Utils.castView(view, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    timeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The right-hand toolbar text has no field in the activity. It is only looked up to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvClickView = view;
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
    AuctionActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuctionToolbar = null;
    target.mAuctionRecyclerView = null;
    target.mRefreshLayout = null;
    target.allIv = null;
    target.allLl = null;
    target.classIv = null;
    target.classLl = null;
    target.statusIv = null;
    target.statusLl = null;
    target.timeIv = null;
    target.timeLl = null;
    target.titleLine = null;
    target.allTv = null;
    target.classTv = null;
    target.statusTv = null;
    target.timeTv = null;

    // The listeners are detached so the kept views no longer point back to the activity through
    // their click handlers.
    allLlClickView.setOnClickListener(null);
    allLlClickView = null;
    classLlClickView.setOnClickListener(null);
    classLlClickView = null;
    statusLlClickView.setOnClickListener(null);
    statusLlClickView = null;
    timeLlClickView.setOnClickListener(null);
    timeLlClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
  }
}
