/*
 * Connects MyWalletActivity's annotated fields to the views in its layout and later releases them.
 * The one-argument constructor delegates with the window's decor view as the search root. The
 * two-argument constructor looks up each view ID under that root and assigns it to the matching
 * package-visible field. unbind nulls every field and the stored target, and a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searching from the decor view covers the whole window, so the layout must already be set;
    // onCreateView calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing under source or the view isn't the
    // given class; the quoted field description goes into that error message.
    target.waitShipMoney = Utils.findRequiredViewAsType(source, R.id.wallet_waitShip_money, "field 'waitShipMoney'", TextView.class);
    target.walletWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw_money, "field 'walletWithdrawMoney'", TextView.class);
    target.addBankCard = Utils.findRequiredViewAsType(source, R.id.add_bank_card, "field 'addBankCard'", TextView.class);
    target.walletWithdraw = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw, "field 'walletWithdraw'", TextView.class);
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bankLogo'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankCardType = Utils.findRequiredViewAsType(source, R.id.bank_card_type, "field 'bankCardType'", TextView.class);
    target.bankCardLayout = Utils.findRequiredViewAsType(source, R.id.bank_card_layout, "field 'bankCardLayout'", RelativeLayout.class);
    target.withdrawRecord = Utils.findRequiredViewAsType(source, R.id.withdraw_record, "field 'withdrawRecord'", TextView.class);
    target.bankCradEdit = Utils.findRequiredViewAsType(source, R.id.bank_crad_edit, "field 'bankCradEdit'", ImageView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    target.walletFrozenMoney = Utils.findRequiredViewAsType(source, R.id.wallet_frozen_money, "field 'walletFrozenMoney'", TextView.class);
    target.waitSettlement = Utils.findRequiredViewAsType(source, R.id.wait_settlement, "field 'waitSettlement'", TextView.class);
    target.mTvSafetyManagement = Utils.findRequiredViewAsType(source, R.id.tv_safety_management, "field 'mTvSafetyManagement'", TextView.class);
    target.mRlRope = Utils.findRequiredViewAsType(source, R.id.rl_rope, "field 'mRlRope'", RelativeLayout.class);
    // The plain View field needs no type check, so the untyped lookup is used.
    target.mViewBankBottom = Utils.findRequiredView(source, R.id.view_bank_bottom, "field 'mViewBankBottom'");
    target.detailTip = Utils.findRequiredViewAsType(source, R.id.detail_tip, "field 'detailTip'", ImageView.class);
    target.deliveredLl = Utils.findRequiredViewAsType(source, R.id.delivered_ll, "field 'deliveredLl'", LinearLayout.class);
    target.receiptLl = Utils.findRequiredViewAsType(source, R.id.receipt_ll, "field 'receiptLl'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.wallet_record, "field 'record'", TextView.class);
    target.bzjTv = Utils.findRequiredViewAsType(source, R.id.bzj_tv, "field 'bzjTv'", TextView.class);
    target.walletMarginMoney = Utils.findRequiredViewAsType(source, R.id.wallet_margin_money, "field 'walletMarginMoney'", TextView.class);
    target.xbjMoneyText = Utils.findRequiredViewAsType(source, R.id.wallet_xbj_money, "field 'xbjMoneyText'", TextView.class);
    target.consumerProtectionTv = Utils.findRequiredViewAsType(source, R.id.tv_consumer_protection, "field 'consumerProtectionTv'", TextView.class);
    target.consumerProtectionRl = Utils.findRequiredViewAsType(source, R.id.tv_consumer_protection_rl, "field 'consumerProtectionRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind hits the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity no longer keeps the
    // views after unbinding.
    target.waitShipMoney = null;
    target.walletWithdrawMoney = null;
    target.addBankCard = null;
    target.walletWithdraw = null;
    target.bankLogo = null;
    target.bankName = null;
    target.bankCardType = null;
    target.bankCardLayout = null;
    target.withdrawRecord = null;
    target.bankCradEdit = null;
    target.bankCardNum = null;
    target.walletFrozenMoney = null;
    target.waitSettlement = null;
    target.mTvSafetyManagement = null;
    target.mRlRope = null;
    target.mViewBankBottom = null;
    target.detailTip = null;
    target.deliveredLl = null;
    target.receiptLl = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.record = null;
    target.bzjTv = null;
    target.walletMarginMoney = null;
    target.xbjMoneyText = null;
    target.consumerProtectionTv = null;
    target.consumerProtectionRl = null;
  }
}
