/*
 * Fills ShopFragment's three view fields by id from the given root view, and unbind sets those
 * fields and its own fragment reference to null, so unbind can succeed only once.
 */
package com.vellelio.juyiting.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mShopToolbar = Utils.findRequiredViewAsType(source, R.id.activity_shop_toolbar, "field 'mShopToolbar'", YFToolbar.class);
    target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_recyclerView, "field 'mShopRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refresh_pull, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopToolbar = null;
    target.mShopRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
