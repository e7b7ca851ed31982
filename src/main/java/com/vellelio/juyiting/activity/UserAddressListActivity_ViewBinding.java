/*
 * Copies the three annotated views from the activity's view tree into its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * fails if its id is missing or belongs to another view type.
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

public class UserAddressListActivity_ViewBinding implements Unbinder {
  private UserAddressListActivity target;

  @UiThread
  public UserAddressListActivity_ViewBinding(UserAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressListActivity_ViewBinding(UserAddressListActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
    target.mToolbar = null;
  }
}
