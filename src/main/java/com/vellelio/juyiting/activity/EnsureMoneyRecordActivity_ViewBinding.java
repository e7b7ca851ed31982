/*
 * Binds EnsureMoneyRecordActivity's toolbar, RecyclerView and SwipeRefreshLayout from its layout
 * by id, and sets them to null on unbind.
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

public class EnsureMoneyRecordActivity_ViewBinding implements Unbinder {
  private EnsureMoneyRecordActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public EnsureMoneyRecordActivity_ViewBinding(EnsureMoneyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, when the view is missing or has another type.
   */
  @UiThread
  public EnsureMoneyRecordActivity_ViewBinding(EnsureMoneyRecordActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * target is cleared first, so calling unbind twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnsureMoneyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvContent = null;
    target.swipeRefreshLayout = null;
  }
}
