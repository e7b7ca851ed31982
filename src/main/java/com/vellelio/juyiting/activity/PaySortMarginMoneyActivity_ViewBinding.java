/*
 * Binds the margin-payment screen's views into the fields of a PaySortMarginMoneyActivity and
 * clears them again. The constructor finds each view by id under a source view and casts it to the
 * field's type, and unbind nulls every field it set. No click listeners are attached here, so
 * unbinding only clears fields. Build it once after the activity's layout is inflated and call
 * unbind at most once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class PaySortMarginMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private PaySortMarginMoneyActivity target;

  @UiThread
  public PaySortMarginMoneyActivity_ViewBinding(PaySortMarginMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySortMarginMoneyActivity_ViewBinding(PaySortMarginMoneyActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing under source or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // This field is filled from the ensure_money id, not from an id matching its own name.
    target.userCategoryMarginTv = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'userCategoryMarginTv'", TextView.class);
    target.sortMarginMoneyTv = Utils.findRequiredViewAsType(source, R.id.sortMarginMoneyTv, "field 'sortMarginMoneyTv'", TextView.class);
    target.sortMarginMoney = Utils.findRequiredViewAsType(source, R.id.sortMarginMoney, "field 'sortMarginMoney'", TextView.class);
    target.miniMumPayment = Utils.findRequiredViewAsType(source, R.id.minimum_payment, "field 'miniMumPayment'", TextView.class);
    target.amountEd = Utils.findRequiredViewAsType(source, R.id.amount_ed, "field 'amountEd'", EditText.class);
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
    target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    target.safePayTv = Utils.findRequiredViewAsType(source, R.id.safe_pay_tv, "field 'safePayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySortMarginMoneyActivity target = this.target;
    // A second call to unbind ends up here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer references the activity
    // once this method returns.
    this.target = null;

    target.topbar = null;
    target.userCategoryMarginTv = null;
    target.sortMarginMoneyTv = null;
    target.sortMarginMoney = null;
    target.miniMumPayment = null;
    target.amountEd = null;
    target.zhifubaoCheckbox = null;
    target.weixinCheckbox = null;
    target.walletCheckbox = null;
    target.walletRl = null;
    target.zhifubaoRl = null;
    target.weixinRl = null;
    target.safePayTv = null;
  }
}
