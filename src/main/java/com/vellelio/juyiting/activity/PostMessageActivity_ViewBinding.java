/*
 * Binds PostMessageActivity's toolbar, RecyclerView and SwipeRefreshLayout fields to views found
 * by id, and unbind nulls them again. None of these views gets a listener. Binding must happen
 * after the content view is set.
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

public class PostMessageActivity_ViewBinding implements Unbinder {
  private PostMessageActivity target;

  @UiThread
  public PostMessageActivity_ViewBinding(PostMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMessageActivity_ViewBinding(PostMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshPull = Utils.findRequiredViewAsType(source, R.id.refresh_pull, "field 'refreshPull'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMessageActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;
    target.refreshPull = null;
  }
}
