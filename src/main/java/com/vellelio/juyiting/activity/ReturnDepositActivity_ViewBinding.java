/*
 * Binds ReturnDepositActivity's six views by id and clears them again. ButterKnife.bind in
 * onCreateView builds it through the two-argument constructor, looking the views up under the
 * window's decor view.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ReturnDepositActivity_ViewBinding implements Unbinder {
  private ReturnDepositActivity target;

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids or holding a different view
    // class fails while binding, before initView or initListener run.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'bankName'", TextView.class);
    target.returnCountTv = Utils.findRequiredViewAsType(source, R.id.return_count, "field 'returnCountTv'", TextView.class);
    target.sureReturnTv = Utils.findRequiredViewAsType(source, R.id.sure_return_tv, "field 'sureReturnTv'", TextView.class);
    target.bankIv = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'bankIv'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the six fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds the views after unbinding.
    target.topbar = null;
    target.bankName = null;
    target.returnCountTv = null;
    target.sureReturnTv = null;
    target.bankIv = null;
    target.rlSelect = null;
  }
}
