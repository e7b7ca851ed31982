/*
 * Assigns the five views of the publish choice screen to AuctionWayActivity's fields by id, and
 * unbind clears them again. No listeners are set here, since the activity attaches its own in
 * initTopbar.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AuctionWayActivity_ViewBinding implements Unbinder {
  private AuctionWayActivity target;

  @UiThread
  public AuctionWayActivity_ViewBinding(AuctionWayActivity target) {
    // Looks the ids up in the window's decor view, which is what ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionWayActivity_ViewBinding(AuctionWayActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.personalRl = Utils.findRequiredViewAsType(source, R.id.personal_rl, "field 'personalRl'", RelativeLayout.class);
    target.specicalRl = Utils.findRequiredViewAsType(source, R.id.specical_rl, "field 'specicalRl'", RelativeLayout.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'liveTv'", TextView.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionWayActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.personalRl = null;
    target.specicalRl = null;
    target.liveTv = null;
    target.goodsTv = null;
  }
}
