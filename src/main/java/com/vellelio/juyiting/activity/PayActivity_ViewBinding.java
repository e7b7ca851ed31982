/*
 * Connects a PayActivity's fields to the views in its layout, and later releases them. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. This means every field is set before the activity uses it. Unbind then nulls
 * those same fields and drops the stored activity reference. Calls belong on the UI thread:
 * construct first, then unbind at most once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all seventeen views.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceView'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'payView'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubao'", CheckBox.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixin'", CheckBox.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'wallet'", CheckBox.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.payYiBiLl = Utils.findRequiredViewAsType(source, R.id.pay_yibi_ll, "field 'payYiBiLl'", LinearLayout.class);
    target.yibiLine = Utils.findRequiredView(source, R.id.yibi_line, "field 'yibiLine'");
    target.couponOfferMoney = Utils.findRequiredViewAsType(source, R.id.coupon_offer_money, "field 'couponOfferMoney'", TextView.class);
    target.yibiOfferMoney = Utils.findRequiredViewAsType(source, R.id.yibi_offer_money, "field 'yibiOfferMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call throws here rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding its views after unbinding.
    target.priceView = null;
    target.payView = null;
    target.payButton = null;
    target.zhifubao = null;
    target.weixin = null;
    target.wallet = null;
    target.orderLl = null;
    target.orderNumber = null;
    target.payLl = null;
    target.zhifubaoRl = null;
    target.weixinRl = null;
    target.walletRl = null;
    target.couponLine = null;
    target.payYiBiLl = null;
    target.yibiLine = null;
    target.couponOfferMoney = null;
    target.yibiOfferMoney = null;
  }
}
