/*
 * Connects a StoreOrderActivity to its order-detail views. Construction looks up each view by
 * resource id under a root view and assigns it to the matching activity field, and unbind later
 * sets the same fields back to null. The single-argument constructor uses the window's decor view
 * as the root, so it can only work once the activity's content has been set. Every lookup is
 * required, so a layout lacking one of these ids, or holding one with an unexpected type, fails
 * during construction instead of leaving a null field. The instance holds the activity until
 * unbind, which may be called only once.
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
import com.vellelio.juyiting.widget.DrawableCenterTextView;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so whoever performs the binding can keep this object and release the views
 * later through unbind.
 */
public class StoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled, and the only state here; it becomes null in unbind,
   * which is how a second unbind is detected.
   */
  private StoreOrderActivity target;

  /**
   * Searches the whole window, so the layout must already be inflated into it; called before
   * setContentView, none of the ids are found and the first lookup fails.
   */
  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, and every id below must be found somewhere under source.
   */
  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to the given class; the
    // quoted field name only labels that error. Assignments run top to bottom, so a failure leaves
    // earlier fields set and later ones untouched.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    // Typed as a plain View, so no cast check is made and only the presence of the id is required.
    target.addressLine = Utils.findRequiredView(source, R.id.address_line, "field 'addressLine'");
    target.orderPostageType = Utils.findRequiredViewAsType(source, R.id.order_postage_type, "field 'orderPostageType'", TextView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    target.editPriceTv = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPriceTv'", TextView.class);
    // The view at callBuyer_tv must be a DrawableCenterTextView; any other view class fails the
    // cast check.
    target.callBuyer = Utils.findRequiredViewAsType(source, R.id.callBuyer_tv, "field 'callBuyer'", DrawableCenterTextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // Field and id spellings must match the activity and the layout exactly as written here.
    target.resonTitle = Utils.findRequiredViewAsType(source, R.id.reson_title, "field 'resonTitle'", TextView.class);
    target.refuseLl = Utils.findRequiredViewAsType(source, R.id.refuse_ll, "field 'refuseLl'", RelativeLayout.class);
    target.refuseName = Utils.findRequiredViewAsType(source, R.id.refuse_name, "field 'refuseName'", TextView.class);
    target.refusePhone = Utils.findRequiredViewAsType(source, R.id.refuse_phone, "field 'refusePhone'", TextView.class);
    target.refuseAddress = Utils.findRequiredViewAsType(source, R.id.refuse_address, "field 'refuseAddress'", TextView.class);
    target.refuseAddressLl = Utils.findRequiredViewAsType(source, R.id.refuse_address_ll, "field 'refuseAddressLl'", RelativeLayout.class);
    target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.money_tv1, "field 'moneyTv1'", TextView.class);
    target.moneyTv2 = Utils.findRequiredViewAsType(source, R.id.money_tv2, "field 'moneyTv2'", TextView.class);
    target.moneyRl1 = Utils.findRequiredViewAsType(source, R.id.money_rl1, "field 'moneyRl1'", RelativeLayout.class);
    target.moneyLine = Utils.findRequiredView(source, R.id.money_line, "field 'moneyLine'");
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
    target.mTvBuyMarginMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_margin_money, "field 'mTvBuyMarginMoney'", TextView.class);
    // Last lookup; adding a bound view needs a matching line here and a matching null assignment
    // in unbind.
    target.mRlBuyMarginMoney = Utils.findRequiredViewAsType(source, R.id.rl_buy_margin_money, "field 'mRlBuyMarginMoney'", RelativeLayout.class);
  }

  /**
   * Releases the views so the activity no longer references them; because of CallSuper, a subclass
   * overriding this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreOrderActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object drops its reference to the activity as well as the
    // views.
    this.target = null;

    // Every field bound in the constructor is nulled below; activity code touching these views
    // afterwards gets a NullPointerException, so view access must stop before unbind.
    target.topbar = null;
    target.orderNumber = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.tvNoAddress = null;
    target.rlSureAddress = null;
    target.shopIcon = null;
    target.shopName = null;
    target.orderStatus = null;
    target.tvGoodsPostage = null;
    target.tvGoodsMoney = null;
    target.addressLine = null;
    target.orderPostageType = null;
    target.bottomBtn = null;
    target.editPriceTv = null;
    target.callBuyer = null;
    target.bottomLl = null;
    target.reason = null;
    target.resonTitle = null;
    target.refuseLl = null;
    target.refuseName = null;
    target.refusePhone = null;
    target.refuseAddress = null;
    target.refuseAddressLl = null;
    target.moneyTv1 = null;
    target.moneyTv2 = null;
    target.moneyRl1 = null;
    target.moneyLine = null;
    target.tvOrderStatusTime = null;
    target.tvStart = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.ivOrderStatus = null;
    target.tvCopy = null;
    target.llGoods = null;
    target.orderType = null;
    target.tvOrderNumber = null;
    target.mIvIcon2 = null;
    target.mTvBuyMarginMoney = null;
    target.mRlBuyMarginMoney = null;
  }
}
