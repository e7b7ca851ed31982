/*
 * Binds the views of the withdraw screen's layout into the fields of a WithDrawActivity and clears
 * them again. The one-argument constructor uses the window's decor view as the root and delegates
 * to the two-argument constructor. That constructor looks up each id under the root and assigns
 * the cast view to the matching field. unbind may run once after construction: it drops the
 * activity reference first, then nulls every field it set, so the activity stops holding the
 * views.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks that unbind has already run.
   */
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here at bind time rather than later in the activity.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bankLogo'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankCardType = Utils.findRequiredViewAsType(source, R.id.bank_card_type, "field 'bankCardType'", TextView.class);
    target.bankCradEdit = Utils.findRequiredViewAsType(source, R.id.bank_crad_edit, "field 'bankCradEdit'", ImageView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    target.bankCardLayout = Utils.findRequiredViewAsType(source, R.id.bank_card_layout, "field 'bankCardLayout'", RelativeLayout.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.can_withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.withdrawRecord = Utils.findRequiredViewAsType(source, R.id.withdraw_record, "field 'withdrawRecord'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.mEdtHandlingFee = Utils.findRequiredViewAsType(source, R.id.edt_handling_fee, "field 'mEdtHandlingFee'", EditText.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling each field lets the views be released with the layout even while the activity object
    // itself is still referenced.
    target.topbar = null;
    target.bankLogo = null;
    target.bankName = null;
    target.bankCardType = null;
    target.bankCradEdit = null;
    target.bankCardNum = null;
    target.bankCardLayout = null;
    target.withdrawMoney = null;
    target.withdrawRecord = null;
    target.moneyEt = null;
    target.withdrawTv = null;
    target.rlSelect = null;
    target.mEdtHandlingFee = null;
    target.ivBank = null;
    target.tvBank = null;
    target.ivSelect = null;
  }
}
