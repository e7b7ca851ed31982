/*
 * Finds ConsultHistoryActivity's three bound views in a view tree and assigns them to its fields,
 * then nulls them again on unbind.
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

public class ConsultHistoryActivity_ViewBinding implements Unbinder {
  private ConsultHistoryActivity target;

  @UiThread
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type. The quoted string names the field
    // in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultHistoryActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recylerview = null;
    target.swipeRefreshLayout = null;
  }
}
