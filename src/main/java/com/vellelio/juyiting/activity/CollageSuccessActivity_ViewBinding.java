/*
 * Binds the views of a collage-success layout into the fields of CollageSuccessActivity and later
 * clears them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root view, assigning each field once. unbind nulls
 * the same fields and then refuses a second call. The binding must be built after the layout is
 * set and before the activity reads these fields, and unbind is meant to run once when the views
 * are no longer needed.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFToolbar;

public class CollageSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks a binding that has already been cleared.
   */
  private CollageSuccessActivity target;

  @UiThread
  public CollageSuccessActivity_ViewBinding(CollageSuccessActivity target) {
    // The decor view is the root of the whole window, so the lookup covers the content set with
    // setContentView. Building this before that content exists makes the first required lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageSuccessActivity_ViewBinding(CollageSuccessActivity target, View source) {
    this.target = target;

    // Each ButterKnife required lookup throws if the id is absent under source or the found view
    // is not of the requested class. The quoted field name is only used in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.statusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title_tv, "field 'statusTitleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.waitJoinLl = Utils.findRequiredViewAsType(source, R.id.wait_join_ll, "field 'waitJoinLl'", LinearLayout.class);
    // collageLine, middle and couponLine are bound as plain View with no cast, so any widget type
    // at those ids is accepted.
    target.collageLine = Utils.findRequiredView(source, R.id.collage_line, "field 'collageLine'");
    target.middle = Utils.findRequiredView(source, R.id.middle, "field 'middle'");
    target.person1Iv = Utils.findRequiredViewAsType(source, R.id.person1_iv, "field 'person1Iv'", QMUIRadiusImageView.class);
    target.person1DesTv = Utils.findRequiredViewAsType(source, R.id.person1_des_tv, "field 'person1DesTv'", TextView.class);
    target.person2Iv = Utils.findRequiredViewAsType(source, R.id.person2_iv, "field 'person2Iv'", QMUIRadiusImageView.class);
    target.person2DesTv = Utils.findRequiredViewAsType(source, R.id.person2_des_tv, "field 'person2DesTv'", TextView.class);
    target.collageLl = Utils.findRequiredViewAsType(source, R.id.collage_ll, "field 'collageLl'", LinearLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsProperty = Utils.findRequiredViewAsType(source, R.id.tv_goods_property, "field 'tvGoodsProperty'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'", TextView.class);
    // tvNoCoupon is bound as MoneyTextView, so the layout must declare that widget class at this
    // id or the cast check fails.
    target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", MoneyTextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    // The order of these assignments has no effect on the result, since each field is set
    // independently from its own id.
    target.successIv = Utils.findRequiredViewAsType(source, R.id.success_iv, "field 'successIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a later call find null and
    // hit the check below.
    CollageSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be garbage-collected even if the activity
    // object lives on. After this, any read of these fields yields null.
    target.topbar = null;
    target.statusTitleTv = null;
    target.numTv = null;
    target.timeTv = null;
    target.waitJoinLl = null;
    target.collageLine = null;
    target.middle = null;
    target.person1Iv = null;
    target.person1DesTv = null;
    target.person2Iv = null;
    target.person2DesTv = null;
    target.collageLl = null;
    target.orderNumTv = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsProperty = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvGoodsPostage = null;
    target.tvNoCoupon = null;
    target.llCoupon = null;
    target.couponLine = null;
    target.tvAmount = null;
    target.tvRmb = null;
    target.bottomBtn = null;
    target.successIv = null;
  }
}
