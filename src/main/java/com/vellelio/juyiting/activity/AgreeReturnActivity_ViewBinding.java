/*
 * Fills each view field of AgreeReturnActivity by looking up its id in a view tree, and sets the
 * same fields back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, so any id in the content layout can be found. Each lookup fails with an
 * exception naming the field if the id is missing or the view has another type. unbind can run
 * once; the held target is the marker for that.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgreeReturnActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private AgreeReturnActivity target;

  @UiThread
  public AgreeReturnActivity_ViewBinding(AgreeReturnActivity target) {
    // The decor view holds the whole window, including the layout set by setContentView, which
    // must therefore already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeReturnActivity_ViewBinding(AgreeReturnActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.shopCommodityIcon = Utils.findRequiredViewAsType(source, R.id.shop_commodity_icon, "field 'shopCommodityIcon'", ImageView.class);
    target.shopGoodsName = Utils.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.shopCommodityCount = Utils.findRequiredViewAsType(source, R.id.shop_commodity_count, "field 'shopCommodityCount'", TextView.class);
    target.shopCommodityPrice = Utils.findRequiredViewAsType(source, R.id.shop_commodity_price, "field 'shopCommodityPrice'", TextView.class);
    target.orderItemCenterContain = Utils.findRequiredViewAsType(source, R.id.order_item_center_contain, "field 'orderItemCenterContain'", RelativeLayout.class);
    target.amendAddress = Utils.findRequiredViewAsType(source, R.id.amend_address, "field 'amendAddress'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.noAddressTv = Utils.findRequiredViewAsType(source, R.id.no_address_tv, "field 'noAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeReturnActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer keeps the
    // activity.
    this.target = null;

    target.topbar = null;
    target.orderNumber = null;
    target.shopIcon = null;
    target.shopName = null;
    target.orderStatus = null;
    target.shopCommodityIcon = null;
    target.shopGoodsName = null;
    target.shopCommodityCount = null;
    target.shopCommodityPrice = null;
    target.orderItemCenterContain = null;
    target.amendAddress = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.returnMoney = null;
    target.sure = null;
    target.noAddressTv = null;
  }
}
