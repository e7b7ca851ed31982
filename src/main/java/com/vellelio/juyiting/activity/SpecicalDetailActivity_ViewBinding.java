/*
 * Binds the activity's ButterKnife fields and clears them again: the constructor looks up each
 * required view under the source view and assigns it to the target, and unbind sets the fields
 * back to null.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SpecicalDetailActivity_ViewBinding implements Unbinder {
  private SpecicalDetailActivity target;

  @UiThread
  public SpecicalDetailActivity_ViewBinding(SpecicalDetailActivity target) {
    // With no source given, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecicalDetailActivity_ViewBinding(SpecicalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field's
    // description is included in the message.
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.startTip = Utils.findRequiredViewAsType(source, R.id.start_tip, "field 'startTip'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecicalDetailActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRule = null;
    target.llChat = null;
    target.startTip = null;
    target.llBottom = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mToolbar = null;
  }
}
