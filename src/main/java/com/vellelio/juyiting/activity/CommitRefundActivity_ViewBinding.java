/*
 * Wires the refund-form views of a CommitRefundActivity to its fields and sends clicks on four of
 * them to its single onViewClicked method. The two-argument constructor finds each view by id
 * inside a given root and casts it to the field's type, failing at once if an id is missing or the
 * type is wrong. The one-argument form uses the activity window's decor view as that root. The
 * four clickable views are also kept in private fields, so unbind can clear the activity's fields
 * and then detach their listeners. Unbind may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.WrapLayout;
import com.vellelio.juyiting.widget.YFToolbar;

public class CommitRefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and a null here marks the binding as already cleared.
   */
  private CommitRefundActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and the three view fields below
   * serve their views the same way.
   */
  private View tvNoReceivedGoodsBoundView;

  private View tvReceivedGoodsBoundView;

  private View llGoodsStatusBoundView;

  private View tvCommitBoundView;

  @UiThread
  public CommitRefundActivity_ViewBinding(CommitRefundActivity target) {
    // The activity must have set its content view before this runs, because every lookup searches
    // the decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitRefundActivity_ViewBinding(final CommitRefundActivity target, View source) {
    this.target = target;

    View view;
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsProperty = Utils.findRequiredViewAsType(source, R.id.tv_goods_property, "field 'tvGoodsProperty'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given a
    // listener, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_no_received_goods, "field 'tvNoReceivedGoods' and method 'onViewClicked'");
    target.tvNoReceivedGoods = Utils.castView(view, R.id.tv_no_received_goods, "field 'tvNoReceivedGoods'", TextView.class);
    tvNoReceivedGoodsBoundView = view;
    // A debounced listener, so a second tap that arrives before the debounce resets is ignored.
    // All four clickable views share one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received_goods, "field 'tvReceivedGoods' and method 'onViewClicked'");
    target.tvReceivedGoods = Utils.castView(view, R.id.tv_received_goods, "field 'tvReceivedGoods'", TextView.class);
    tvReceivedGoodsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_status, "field 'llGoodsStatus' and method 'onViewClicked'");
    target.llGoodsStatus = Utils.castView(view, R.id.ll_goods_status, "field 'llGoodsStatus'", LinearLayout.class);
    llGoodsStatusBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", PicSelectRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundMoneyReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_reason, "field 'tvRefundMoneyReason'", TextView.class);
    target.wrapLayoutReason = Utils.findRequiredViewAsType(source, R.id.wrap_layout_reason, "field 'wrapLayoutReason'", WrapLayout.class);
    target.tvMostMoney = Utils.findRequiredViewAsType(source, R.id.tv_most_money, "field 'tvMostMoney'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitRefundActivity target = this.target;
    // A second call to unbind stops here instead of reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsProperty = null;
    target.tvGoodsNum = null;
    target.tvNoReceivedGoods = null;
    target.tvReceivedGoods = null;
    target.llGoodsStatus = null;
    target.tvGoodsPostage = null;
    target.llMoney = null;
    target.etMessage = null;
    target.rvImage = null;
    target.tvCommit = null;
    target.tvRefundMoneyReason = null;
    target.wrapLayoutReason = null;
    target.tvMostMoney = null;
    target.toolbar = null;

    // Listeners are detached through the saved views rather than the activity's fields, which were
    // set to null just above.
    tvNoReceivedGoodsBoundView.setOnClickListener(null);
    tvNoReceivedGoodsBoundView = null;
    tvReceivedGoodsBoundView.setOnClickListener(null);
    tvReceivedGoodsBoundView = null;
    llGoodsStatusBoundView.setOnClickListener(null);
    llGoodsStatusBoundView = null;
    tvCommitBoundView.setOnClickListener(null);
    tvCommitBoundView = null;
  }
}
