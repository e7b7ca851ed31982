/*
 * Binds a PayEnsureMoneyActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also routes clicks on
 * three of those views to the activity's onViewClicked. unbind reverses this by clearing every
 * field and detaching those listeners. The binding must therefore be created after the layout is
 * set and unbound at most once; between the two calls it keeps the target and the three clicked
 * views as its own state.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SubBidView;
import com.vellelio.juyiting.widget.YFToolbar;

public class PayEnsureMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PayEnsureMoneyActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach the listeners, which
   * otherwise hold a reference to the target activity.
   */
  private View payClickedView;
  private View rlSureAddressClickedView;
  private View tvSureAddressClickedView;

  @UiThread
  public PayEnsureMoneyActivity_ViewBinding(PayEnsureMoneyActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content once
    // setContentView has run; before that, the required lookups would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayEnsureMoneyActivity_ViewBinding(final PayEnsureMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field from the
    // description, if the id is missing from the layout or the view is not of the stated class. A
    // layout change that drops or retypes one of these views therefore fails at bind time rather
    // than later.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ensureMoney = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'ensureMoney'", MoneyTextView.class);
    target.subBidView = Utils.findRequiredViewAsType(source, R.id.sub_bid_view, "field 'subBidView'", SubBidView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", MoneyTextView.class);
    // Clickable views are first found as a plain View and then cast, so the same object can be
    // stored in the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickedView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It passes the clicked view on, so one handler serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvKuan = Utils.findRequiredViewAsType(source, R.id.tv_kuan, "field 'tvKuan'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_sure_address, "field 'rlSureAddress' and method 'onViewClicked'");
    target.rlSureAddress = Utils.castView(view, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    rlSureAddressClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_address, "field 'tvSureAddress' and method 'onViewClicked'");
    target.tvSureAddress = Utils.castView(view, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
    tvSureAddressClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", MoneyTextView.class);
    target.tvGoodsRate = Utils.findRequiredViewAsType(source, R.id.tv_goods_rate, "field 'tvGoodsRate'", MoneyTextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
    target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayEnsureMoneyActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; code that
    // reads them after unbind sees null.
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.ensureMoney = null;
    target.subBidView = null;
    target.tvAmount = null;
    target.tvPay = null;
    target.moneyRl = null;
    target.payLl = null;
    target.line = null;
    target.tvKuan = null;
    target.ivZhifubao = null;
    target.zhifubaoCheckbox = null;
    target.weixinCheckbox = null;
    target.topbar = null;
    target.rlSureAddress = null;
    target.tvSureAddress = null;
    target.zhifubaoRl = null;
    target.weixinRl = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsRate = null;
    target.text1 = null;
    target.ivWeixin = null;
    target.walletCheckbox = null;
    target.walletRl = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners and, through them, the activity.
    payClickedView.setOnClickListener(null);
    payClickedView = null;
    rlSureAddressClickedView.setOnClickListener(null);
    rlSureAddressClickedView = null;
    tvSureAddressClickedView.setOnClickListener(null);
    tvSureAddressClickedView = null;
  }
}
