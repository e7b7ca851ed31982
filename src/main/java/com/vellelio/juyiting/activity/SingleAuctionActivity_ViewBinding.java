/*
 * Connects an auction-form activity to the views in its layout. The constructor looks up each view
 * by resource id and stores it in the matching activity field. unbind later sets every one of
 * those fields back to null. The steps run in a fixed order: bind once, then unbind at most once,
 * because unbind uses the held activity reference to tell whether clearing has already happened.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SingleAuctionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, and null is
   * the only sign that the bindings were cleared.
   */
  private SingleAuctionActivity target;

  /**
   * Searches the whole window by using the decor view as the root, so the content layout must
   * already be set on the window or the required lookups below throw.
   */
  @UiThread
  public SingleAuctionActivity_ViewBinding(SingleAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, and every id below must be found under source.
   */
  @UiThread
  public SingleAuctionActivity_ViewBinding(SingleAuctionActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the stated class.
    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field, so binding stops at the first failure and the fields after it stay unset.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.auctionTitle = Utils.findRequiredViewAsType(source, R.id.auction_title, "field 'auctionTitle'", EditText.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", RelativeLayout.class);
    target.postageEt = Utils.findRequiredViewAsType(source, R.id.postage_et, "field 'postageEt'", EditText.class);
    target.floorpriceEt = Utils.findRequiredViewAsType(source, R.id.floorprice_et, "field 'floorpriceEt'", EditText.class);
    target.marginmoneyEt = Utils.findRequiredViewAsType(source, R.id.marginmoney_et, "field 'marginmoneyEt'", EditText.class);
    target.raisepriceEt = Utils.findRequiredViewAsType(source, R.id.raiseprice_et, "field 'raisepriceEt'", EditText.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.marginmoneyRl = Utils.findRequiredViewAsType(source, R.id.marginmoney_rl, "field 'marginmoneyRl'", RelativeLayout.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    target.ensureMoneyTv = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'ensureMoneyTv'", TextView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    // This lookup checks only the id and does no class check, so any kind of view with this id is
    // accepted.
    target.marginmoneyLine = Utils.findRequiredView(source, R.id.marginmoney_line, "field 'marginmoneyLine'");
    // The payment check boxes and their rows are bound the same way; nothing here links them or
    // sets listeners, because this class only assigns references.
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.floorpriceTip = Utils.findRequiredViewAsType(source, R.id.floorprice_tip, "field 'floorpriceTip'", TextView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.noreasonCheckbox = Utils.findRequiredViewAsType(source, R.id.noreason_checkbox, "field 'noreasonCheckbox'", CheckBox.class);
    target.previewCheckbox = Utils.findRequiredViewAsType(source, R.id.preview_checkbox, "field 'previewCheckbox'", CheckBox.class);
    target.noreasonRl = Utils.findRequiredViewAsType(source, R.id.noreason_rl, "field 'noreasonRl'", RelativeLayout.class);
    target.previewRl = Utils.findRequiredViewAsType(source, R.id.preview_rl, "field 'previewRl'", RelativeLayout.class);
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
    target.classRl = Utils.findRequiredViewAsType(source, R.id.class_rl, "field 'classRl'", RelativeLayout.class);
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detailRl'", RelativeLayout.class);
  }

  /**
   * Must run at most once per binding, and an override must call this version, as the CallSuper
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after the field itself
    // is nulled.
    SingleAuctionActivity target = this.target;
    // A second call finds null here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, which makes any later call fail at the check above.
    this.target = null;

    // Each view field is nulled so the activity keeps no view references after unbinding; any code
    // that reads these fields afterwards gets null.
    target.topbar = null;
    target.topTitle = null;
    target.auctionTitle = null;
    target.photoRecyclerview = null;
    target.startTime = null;
    target.startLayout = null;
    target.endTime = null;
    target.endLayout = null;
    target.postageEt = null;
    target.floorpriceEt = null;
    target.marginmoneyEt = null;
    target.raisepriceEt = null;
    target.topRl = null;
    target.marginmoneyRl = null;
    target.bottomBtn = null;
    target.ensureMoneyTv = null;
    target.topIv = null;
    target.marginmoneyLine = null;
    target.zhifubaoCheckbox = null;
    target.weixinCheckbox = null;
    target.payLayout = null;
    target.floorpriceTip = null;
    target.ivWallet = null;
    target.walletCheckbox = null;
    target.classTv = null;
    target.detailTv = null;
    target.noreasonCheckbox = null;
    target.previewCheckbox = null;
    target.noreasonRl = null;
    target.previewRl = null;
    target.zhifubaoRl = null;
    target.weixinRl = null;
    target.walletRl = null;
    target.classRl = null;
    target.detailRl = null;
  }
}
