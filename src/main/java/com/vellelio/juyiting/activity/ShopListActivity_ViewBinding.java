/*
 * Looks up ShopListActivity's toolbar, list and refresh layout by id and stores them in its
 * fields; unbind sets them back to null and works only once. The activity uses all three right
 * after ButterKnife.bind in onCreateView, so every lookup has to succeed before the rest of its
 * setup runs.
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

/**
 * 人气好店
 */
public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Searches from the decor view, so setContentView must already have set the layout that holds
    // these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mShopToolbar = Utils.findRequiredViewAsType(source, R.id.activity_shop_toolbar, "field 'mShopToolbar'", YFToolbar.class);
    target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_shop_recyclerView, "field 'mShopRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refresh_pull, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopToolbar = null;
    target.mShopRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
