/*
 * Binds the layout's views to ApplyKampoActivity's fields using ButterKnife. The constructor looks
 * up each view by id, checks its type and assigns it, and it wires the two click targets to
 * onViewClicked through debounced listeners. unbind clears every field, removes those listeners
 * and can succeed only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ApplyKampoActivity_ViewBinding implements Unbinder {
  private ApplyKampoActivity target;

  /**
   * These two views are kept only so that unbind can detach their click listeners.
   */
  private View bottomBtnView;

  private View selectTvView;

  @UiThread
  public ApplyKampoActivity_ViewBinding(ApplyKampoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyKampoActivity_ViewBinding(final ApplyKampoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // error message names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.platformCheckbox = Utils.findRequiredViewAsType(source, R.id.platform_checkbox, "field 'platformCheckbox'", CheckBox.class);
    target.platformTitle = Utils.findRequiredViewAsType(source, R.id.platform_title, "field 'platformTitle'", TextView.class);
    target.platformMoney = Utils.findRequiredViewAsType(source, R.id.platform_money, "field 'platformMoney'", TextView.class);
    target.appraiseCheckbox = Utils.findRequiredViewAsType(source, R.id.appraise_checkbox, "field 'appraiseCheckbox'", CheckBox.class);
    target.appraiseTitle = Utils.findRequiredViewAsType(source, R.id.appraise_title, "field 'appraiseTitle'", TextView.class);
    target.appraiseMoney = Utils.findRequiredViewAsType(source, R.id.appraise_money, "field 'appraiseMoney'", TextView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecycler'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    // The lookup and the cast are done in two steps so that the raw View is still available for
    // registering its listener.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the pay button
    // does not normally run toPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.select_rl, "field 'selectRl'", RelativeLayout.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
    target.platformRl = Utils.findRequiredViewAsType(source, R.id.platform_rl, "field 'platformRl'", RelativeLayout.class);
    target.appraiseRl = Utils.findRequiredViewAsType(source, R.id.appraise_rl, "field 'appraiseRl'", RelativeLayout.class);
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    target.categoryReLayout = Utils.findRequiredViewAsType(source, R.id.category_re_layout, "field 'categoryReLayout'", FrameLayout.class);
    target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
    target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyKampoActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops this binding from keeping the activity alive after
    // unbinding.
    this.target = null;

    target.topbar = null;
    target.platformCheckbox = null;
    target.platformTitle = null;
    target.platformMoney = null;
    target.appraiseCheckbox = null;
    target.appraiseTitle = null;
    target.appraiseMoney = null;
    target.bottomTitle = null;
    target.etMessage = null;
    target.categoryRecycler = null;
    target.priceView = null;
    target.bottomBtn = null;
    target.selectTv = null;
    target.selectRl = null;
    target.ivZhifubao = null;
    target.zhifubaoCheckbox = null;
    target.ivWeixin = null;
    target.weixinCheckbox = null;
    target.platformRl = null;
    target.appraiseRl = null;
    target.zhifubaoRl = null;
    target.weixinRl = null;
    target.categoryReLayout = null;
    target.walletCheckbox = null;
    target.walletRl = null;
    target.payLl = null;

    // Removing the listeners releases the anonymous classes that hold the activity as their
    // target.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
