/*
 * Binds the toolbar and the tip TextView of PreSellPaySuccessActivity by id and releases them on
 * unbind.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class PreSellPaySuccessActivity_ViewBinding implements Unbinder {
  private PreSellPaySuccessActivity target;

  @UiThread
  public PreSellPaySuccessActivity_ViewBinding(PreSellPaySuccessActivity target) {
    // Searches from the window's decor view, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSellPaySuccessActivity_ViewBinding(PreSellPaySuccessActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field named in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSellPaySuccessActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTip = null;
  }
}
