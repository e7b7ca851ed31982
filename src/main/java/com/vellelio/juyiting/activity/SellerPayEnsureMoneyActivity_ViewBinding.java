/*
 * Generated ButterKnife binder for SellerPayEnsureMoneyActivity. Its constructor looks up each
 * bound view by id, casts it and assigns it to the activity's field. It also attaches a debouncing
 * click listener on the pay button that calls onViewClicked. unbind reverses all of this and may
 * run only once.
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
import com.vellelio.juyiting.widget.YFToolbar;

public class SellerPayEnsureMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the binding as cleared.
   */
  private SellerPayEnsureMoneyActivity target;

  /**
   * Kept only so that unbind can detach the pay button's listener.
   */
  private View tvPayView;

  @UiThread
  public SellerPayEnsureMoneyActivity_ViewBinding(SellerPayEnsureMoneyActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPayEnsureMoneyActivity_ViewBinding(final SellerPayEnsureMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout, and checks the view's type against the given class.
    target.ensureMoney = Utils.findRequiredViewAsType(source, R.id.ensure_money, "field 'ensureMoney'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // A DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
    // quick double tap sends one publish request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    // This field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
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
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endtime_tv, "field 'endTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerPayEnsureMoneyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after the binding is released.
    target.ensureMoney = null;
    target.tvPay = null;
    target.moneyRl = null;
    target.payLl = null;
    target.line = null;
    target.ivZhifubao = null;
    target.zhifubaoCheckbox = null;
    target.weixinCheckbox = null;
    target.topbar = null;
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
    target.endTimeTv = null;

    // Detaches the pay listener so the view no longer refers back to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
