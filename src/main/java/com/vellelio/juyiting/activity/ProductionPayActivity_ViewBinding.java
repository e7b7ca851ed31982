/*
 * Connects ProductionPayActivity's annotated fields to views looked up by id under a root view,
 * and sends clicks on the address row, the address text and the pay button to onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every field
 * and click listener and can run only once.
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
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductionPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private ProductionPayActivity target;

  /**
   * The three clickable views are kept so unbind can remove their click listeners.
   */
  private View viewTvSureAddress;

  private View viewRlSureAddress;

  private View viewTvPay;

  @UiThread
  public ProductionPayActivity_ViewBinding(ProductionPayActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionPayActivity_ViewBinding(final ProductionPayActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_address, "field 'tvSureAddress' and method 'onViewClicked'");
    target.tvSureAddress = Utils.castView(view, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
    viewTvSureAddress = view;
    // A debouncing listener drops repeat clicks that come before it resets, so a quick double tap
    // on a view runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sure_address, "field 'rlSureAddress' and method 'onViewClicked'");
    target.rlSureAddress = Utils.castView(view, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    viewRlSureAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", TextView.class);
    target.productionNameTv = Utils.findRequiredViewAsType(source, R.id.production_name_tv, "field 'productionNameTv'", TextView.class);
    target.productionSizeTv = Utils.findRequiredViewAsType(source, R.id.production_size_tv, "field 'productionSizeTv'", TextView.class);
    target.materialTv = Utils.findRequiredViewAsType(source, R.id.material_tv, "field 'materialTv'", TextView.class);
    target.pricesTv = Utils.findRequiredViewAsType(source, R.id.prices_tv, "field 'pricesTv'", TextView.class);
    target.postageTv = Utils.findRequiredViewAsType(source, R.id.postage_tv, "field 'postageTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.authorIv = Utils.findRequiredViewAsType(source, R.id.author_iv, "field 'authorIv'", CircleImageView.class);
    target.authorName2 = Utils.findRequiredViewAsType(source, R.id.author_name2, "field 'authorName2'", TextView.class);
    target.zhifubaoLayout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubaoLayout'", RelativeLayout.class);
    target.weixinLayout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixinLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionPayActivity target = this.target;
    // The target is cleared first, so any later call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvSureAddress = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.authorNameTv = null;
    target.productionNameTv = null;
    target.productionSizeTv = null;
    target.materialTv = null;
    target.pricesTv = null;
    target.postageTv = null;
    target.explainTv = null;
    target.zhifubaoCheckbox = null;
    target.weixinCheckbox = null;
    target.tvAmount = null;
    target.tvPay = null;
    target.messageTv = null;
    target.payLl = null;
    target.line = null;
    target.bottomRl = null;
    target.authorIv = null;
    target.authorName2 = null;
    target.zhifubaoLayout = null;
    target.weixinLayout = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    viewTvSureAddress.setOnClickListener(null);
    viewTvSureAddress = null;
    viewRlSureAddress.setOnClickListener(null);
    viewRlSureAddress = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
