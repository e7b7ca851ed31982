/*
 * Binds OrderDetail2Activity's view fields to views of its layout and routes clicks from eight of
 * them to the activity's onViewClicked method. The constructor resolves each id against a root
 * view, casts it to the field's type and stores it. Clickable views are also kept in this class's
 * own fields, with a debounced listener attached. unbind reverses this in a fixed order: it drops
 * the target, nulls every bound field, then detaches each listener through the kept references and
 * clears them, so it may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared first in unbind, which is
   * how a repeat unbind is detected.
   */
  private OrderDetail2Activity target;

  /**
   * These eight fields keep each clickable view apart from the activity's own fields. unbind nulls
   * the activity's fields before it removes the listeners, so it needs these references to reach
   * the views afterwards.
   */
  private View tvCopyView;
  private View rlSureAddressView;
  private View tvChatView;
  private View tvOperateView;
  private View logisticsNumberView;
  private View messageRlView;
  private View rlCouponView;
  private View ybRlView;

  @UiThread
  public OrderDetail2Activity_ViewBinding(OrderDetail2Activity target) {
    // Uses the window's decor view as the search root, so the whole hierarchy is searched and
    // setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail2Activity_ViewBinding(final OrderDetail2Activity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the raw view long enough to cast
    // it into the activity field, save it in this class and attach the listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    // Clickable bindings are done in two steps, find then cast, because the uncast View is needed
    // for the listener and for the saved reference. The description string names both the field
    // and the method, so a lookup failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the main thread has processed the first one. As a result, rapid taps
    // run the handler once; doClick receives the clicked view and passes it on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the eight listeners calls this same method with the view that was clicked,
        // so the activity receives all eight kinds of click through one entry point.
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sure_address, "field 'rlSureAddress' and method 'onViewClicked'");
    target.rlSureAddress = Utils.castView(view, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    rlSureAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", TextView.class);
    target.tvKuan = Utils.findRequiredViewAsType(source, R.id.tv_kuan, "field 'tvKuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    // The field tvChat is bound as a LinearLayout, so the view with id tv_chat in the layout must
    // be a LinearLayout or a subclass; otherwise the cast throws at bind time.
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", LinearLayout.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    // Fields bound with findRequiredView and no type, such as addressLine, bottomLine, commentLine
    // and middle, are plain View fields; only their presence is checked, not their type.
    target.addressLine = Utils.findRequiredView(source, R.id.address_line, "field 'addressLine'");
    view = Utils.findRequiredView(source, R.id.logistics_number, "field 'logisticsNumber' and method 'onViewClicked'");
    target.logisticsNumber = Utils.castView(view, R.id.logistics_number, "field 'logisticsNumber'", TextView.class);
    logisticsNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderTypeTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.message_rl, "field 'messageRl' and method 'onViewClicked'");
    target.messageRl = Utils.castView(view, R.id.message_rl, "field 'messageRl'", RelativeLayout.class);
    messageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.statusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title_tv, "field 'statusTitleTv'", TextView.class);
    target.statusTipsTv = Utils.findRequiredViewAsType(source, R.id.status_tips_tv, "field 'statusTipsTv'", TextView.class);
    target.middle = Utils.findRequiredView(source, R.id.middle, "field 'middle'");
    // person1Iv and person2Iv need QMUIRadiusImageView views, and ivShopLogo above needs a
    // CircleImageView, so changing any of these widgets in the layout requires changing the field
    // type too.
    target.person1Iv = Utils.findRequiredViewAsType(source, R.id.person1_iv, "field 'person1Iv'", QMUIRadiusImageView.class);
    target.person1DesTv = Utils.findRequiredViewAsType(source, R.id.person1_des_tv, "field 'person1DesTv'", TextView.class);
    target.person2Iv = Utils.findRequiredViewAsType(source, R.id.person2_iv, "field 'person2Iv'", QMUIRadiusImageView.class);
    target.person2DesTv = Utils.findRequiredViewAsType(source, R.id.person2_des_tv, "field 'person2DesTv'", TextView.class);
    target.collageLl = Utils.findRequiredViewAsType(source, R.id.collage_ll, "field 'collageLl'", LinearLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.normalMoneyLl = Utils.findRequiredViewAsType(source, R.id.normal_money_ll, "field 'normalMoneyLl'", LinearLayout.class);
    // These three fields use the app's MoneyTextView, so the ids pre_price_tv, pre_firstprice_tv
    // and pre_secondprice_tv must be declared with that widget type in the layout.
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.pre_price_tv, "field 'prePriceTv'", MoneyTextView.class);
    target.preFirstpriceTv = Utils.findRequiredViewAsType(source, R.id.pre_firstprice_tv, "field 'preFirstpriceTv'", MoneyTextView.class);
    target.preSecondpriceTv = Utils.findRequiredViewAsType(source, R.id.pre_secondprice_tv, "field 'preSecondpriceTv'", MoneyTextView.class);
    target.preMoneyLl = Utils.findRequiredViewAsType(source, R.id.pre_money_ll, "field 'preMoneyLl'", LinearLayout.class);
    target.mTvBuyMarginMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_margin_money, "field 'mTvBuyMarginMoney'", TextView.class);
    target.mRlBuyMarginMoney = Utils.findRequiredViewAsType(source, R.id.rl_buy_margin_money, "field 'mRlBuyMarginMoney'", RelativeLayout.class);
    target.tvYbDeduction = Utils.findRequiredViewAsType(source, R.id.tv_yb_deduction, "field 'tvYbDeduction'", TextView.class);
    target.rlYbDeduction = Utils.findRequiredViewAsType(source, R.id.rl_yb_deduction, "field 'rlYbDeduction'", RelativeLayout.class);
    target.tvYb = Utils.findRequiredViewAsType(source, R.id.tv_yb, "field 'tvYb'", TextView.class);
    // Only the surrounding yb_rl row gets a click listener here; the checkbox itself is bound
    // without one.
    target.ybCheckbox = Utils.findRequiredViewAsType(source, R.id.yb_checkbox, "field 'ybCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.yb_rl, "field 'ybRl' and method 'onViewClicked'");
    target.ybRl = Utils.castView(view, R.id.yb_rl, "field 'ybRl'", RelativeLayout.class);
    ybRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
  }

  /**
   * Must be called once; afterwards all the activity's bound fields are null, and calling it again
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetail2Activity target = this.target;
    // The target field doubles as the bound flag. It is cleared before the views are released, so
    // any later unbind call sees null here and throws instead of working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the activity's bound fields so the activity no longer references the views;
    // any activity code that touches these fields after unbind will find null.
    target.topbar = null;
    target.tvTime = null;
    target.tvOrderCode = null;
    target.tvCopy = null;
    target.ivIcon = null;
    target.tvNoAddress = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvOrderStatus = null;
    target.ivIcon2 = null;
    target.tvOrderNumber = null;
    target.tvGoodsPostage = null;
    target.tvTotalAmount = null;
    target.etMessage = null;
    target.tvKuan = null;
    target.tvChat = null;
    target.tvOperate = null;
    target.llBottom = null;
    target.llGoods = null;
    target.tvOrderStatusTime = null;
    target.ivOrderStatus = null;
    target.addressLine = null;
    target.logisticsNumber = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.bottomTitle = null;
    target.orderTypeTv = null;
    target.recyclerview = null;
    target.bottomLine = null;
    target.commentLine = null;
    target.messageRl = null;
    target.rlCoupon = null;
    target.tvOrderMoney = null;
    target.statusTitleTv = null;
    target.statusTipsTv = null;
    target.middle = null;
    target.person1Iv = null;
    target.person1DesTv = null;
    target.person2Iv = null;
    target.person2DesTv = null;
    target.collageLl = null;
    target.messageTv = null;
    target.normalMoneyLl = null;
    target.prePriceTv = null;
    target.preFirstpriceTv = null;
    target.preSecondpriceTv = null;
    target.preMoneyLl = null;
    target.mTvBuyMarginMoney = null;
    target.mRlBuyMarginMoney = null;
    target.tvYbDeduction = null;
    target.rlYbDeduction = null;
    target.tvYb = null;
    target.ybCheckbox = null;
    target.ybRl = null;
    target.ivGo = null;
    target.tvNoCoupon = null;
    target.tvCouponNum = null;
    target.tvCoupon = null;

    // Listeners are removed through the saved references rather than the activity fields, which
    // are already null at this point. Removing them releases the anonymous listeners that hold the
    // final target reference.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlSureAddressView.setOnClickListener(null);
    rlSureAddressView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    logisticsNumberView.setOnClickListener(null);
    logisticsNumberView = null;
    messageRlView.setOnClickListener(null);
    messageRlView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    ybRlView.setOnClickListener(null);
    ybRlView = null;
  }
}
