/*
 * Binds MyWorksActivity's three annotated view fields by resource id and clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails, quoting
 * the field description, when a view is absent or of another type. unbind may run only once; it
 * nulls both its own target and the fields.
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

public class MyWorksActivity_ViewBinding implements Unbinder {
  private MyWorksActivity target;

  @UiThread
  public MyWorksActivity_ViewBinding(MyWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorksActivity_ViewBinding(MyWorksActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
    target.mRvMyWorks = Utils.findRequiredViewAsType(source, R.id.rv_my_works, "field 'mRvMyWorks'", RecyclerView.class);
    target.mSrlMyWorks = Utils.findRequiredViewAsType(source, R.id.srl_my_works, "field 'mSrlMyWorks'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorksActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first call already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRvMyWorks = null;
    target.mSrlMyWorks = null;
  }
}
