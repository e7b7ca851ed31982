/*
 * Binds SelectRefundWayActivity's goods header views, its three option rows and its toolbar, and
 * routes clicks on the rows to onViewClicked. Each required view is found by id and cast on
 * construction, so a missing view or a wrong type fails immediately. The three clickable rows are
 * also kept in fields of their own. This lets unbind detach each listener after the target's
 * fields are nulled, and unbind may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SelectRefundWayActivity_ViewBinding implements Unbinder {
  private SelectRefundWayActivity target;

  /**
   * These three fields hold the return-money, return-goods and exchange-goods rows, in that order,
   * for listener removal in unbind.
   */
  private View view2131298406;

  private View view2131298405;

  private View view2131298361;

  @UiThread
  public SelectRefundWayActivity_ViewBinding(SelectRefundWayActivity target) {
    // The decor view is the search root, so this requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRefundWayActivity_ViewBinding(final SelectRefundWayActivity target, View source) {
    this.target = target;

    View view;
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsProperty = Utils.findRequiredViewAsType(source, R.id.tv_goods_property, "field 'tvGoodsProperty'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    // A single lookup serves both the field and the click binding, and castView then checks that
    // the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_return_money, "field 'rlReturnMoney' and method 'onViewClicked'");
    target.rlReturnMoney = Utils.castView(view, R.id.rl_return_money, "field 'rlReturnMoney'", RelativeLayout.class);
    // The row is stored before its listener is attached, so unbind can find every listener set
    // here.
    view2131298406 = view;
    // Each anonymous listener captures the final target and passes the clicked view through, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_goods, "field 'rlReturnGoods' and method 'onViewClicked'");
    target.rlReturnGoods = Utils.castView(view, R.id.rl_return_goods, "field 'rlReturnGoods'", RelativeLayout.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exchange_goods, "field 'rlExchangeGoods' and method 'onViewClicked'");
    target.rlExchangeGoods = Utils.castView(view, R.id.rl_exchange_goods, "field 'rlExchangeGoods'", RelativeLayout.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound last, and only as a field, because it has no click binding here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRefundWayActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later unbind fails fast even if
    // something below throws.
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsProperty = null;
    target.tvGoodsNum = null;
    target.ivIcon1 = null;
    target.rlReturnMoney = null;
    target.ivIcon2 = null;
    target.rlReturnGoods = null;
    target.ivIcon3 = null;
    target.rlExchangeGoods = null;
    target.mToolbar = null;

    // Detaching each listener breaks the chain from the views back to the activity through the
    // captured target.
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
