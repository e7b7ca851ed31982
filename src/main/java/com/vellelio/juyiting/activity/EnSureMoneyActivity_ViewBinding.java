/*
 * Assigns EnSureMoneyActivity's seven view fields from its layout by id and sets them to null on
 * unbind. The target reference records whether the bindings are live.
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

public class EnSureMoneyActivity_ViewBinding implements Unbinder {
  private EnSureMoneyActivity target;

  /**
   * Searches the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public EnSureMoneyActivity_ViewBinding(EnSureMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * rightTv is bound to R.id.right_btn, not to an id that matches its field name; a missing or
   * mistyped view throws an error that names the field.
   */
  @UiThread
  public EnSureMoneyActivity_ViewBinding(EnSureMoneyActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.unpayMoney = Utils.findRequiredViewAsType(source, R.id.unpay_money, "field 'unpayMoney'", TextView.class);
    target.ensureMoneyRecord = Utils.findRequiredViewAsType(source, R.id.ensure_money_record, "field 'ensureMoneyRecord'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightTv'", TextView.class);
  }

  /**
   * Setting target to null before the fields makes a repeated unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnSureMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.payMoney = null;
    target.refundMoney = null;
    target.unpayMoney = null;
    target.ensureMoneyRecord = null;
    target.leftTv = null;
    target.rightTv = null;
  }
}
