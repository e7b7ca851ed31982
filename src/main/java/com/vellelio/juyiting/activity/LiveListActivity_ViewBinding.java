/*
 * Wires the views of LiveListActivity's layout into the activity's fields and routes clicks on
 * five of them to its single onViewClicked handler, then undoes all of it in unbind. The
 * two-argument constructor looks up each view by resource id under the given root and throws when
 * one is absent or of the wrong type. It keeps its own references to the clickable views, so
 * unbind can detach their listeners after the activity's fields are cleared. The one-argument
 * constructor uses the window's decor view as that root. unbind may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private LiveListActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still remove this listener after
   * clearing that field; the other four view fields below work the same way.
   */
  private View tvSearchView;

  private View ivReturnView;

  private View tvOpenLiveView;

  private View rlTabLiveView;

  private View rlTabPlayBackView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.rvReplay = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'rvReplay'", RecyclerView.class);
    // The description string is only used in the exception message raised when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // on the main thread, so a fast double tap reaches onViewClicked once; all five listeners call
    // the same handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_live, "field 'tvOpenLive' and method 'onViewClicked'");
    target.tvOpenLive = Utils.castView(view, R.id.tv_open_live, "field 'tvOpenLive'", TextView.class);
    tvOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabLive = Utils.findRequiredViewAsType(source, R.id.tv_tab_live, "field 'tvTabLive'", TextView.class);
    target.tvTabPlayBack = Utils.findRequiredViewAsType(source, R.id.tv_tab_playback, "field 'tvTabPlayBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_live, "field 'rlTabLive' and method 'onViewClicked'");
    target.rlTabLive = Utils.castView(view, R.id.rl_tab_live, "field 'rlTabLive'", RelativeLayout.class);
    rlTabLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View, so no cast or type check is done for it.
    target.viewTabLive = Utils.findRequiredView(source, R.id.view_tab_live, "field 'viewTabLive'");
    view = Utils.findRequiredView(source, R.id.rl_tab_playback, "field 'rlTabPlayBack' and method 'onViewClicked'");
    target.rlTabPlayBack = Utils.castView(view, R.id.rl_tab_playback, "field 'rlTabPlayBack'", RelativeLayout.class);
    rlTabPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTabPlayBack = Utils.findRequiredView(source, R.id.view_playback, "field 'viewTabPlayBack'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.rvReplay = null;
    target.tvSearch = null;
    target.ivReturn = null;
    target.tvOpenLive = null;
    target.tvTabLive = null;
    target.tvTabPlayBack = null;
    target.rlTabLive = null;
    target.viewTabLive = null;
    target.rlTabPlayBack = null;
    target.viewTabPlayBack = null;
    target.refreshLayout = null;

    // Dropping the listeners releases the anonymous handlers, each of which holds the activity as
    // target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvOpenLiveView.setOnClickListener(null);
    tvOpenLiveView = null;
    rlTabLiveView.setOnClickListener(null);
    rlTabLiveView = null;
    rlTabPlayBackView.setOnClickListener(null);
    rlTabPlayBackView = null;
  }
}
