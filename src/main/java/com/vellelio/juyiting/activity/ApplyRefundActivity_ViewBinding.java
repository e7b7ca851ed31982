/*
 * Links ApplyRefundActivity's view fields to the views with the matching ids, and sends clicks on
 * the three reason buttons and the commit button to its onViewClicked. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * unbind clears the field references and removes the four click listeners, and it may be called
 * only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ApplyRefundActivity target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners
   * after the activity's fields have been nulled.
   */
  private View viewNoGoods;

  private View viewMessageError;

  private View viewNotWant;

  private View viewCommit;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the search root, so every id in the content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout has no view with this id or it has
    // the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsProperty = Utils.findRequiredViewAsType(source, R.id.tv_goods_property, "field 'tvGoodsProperty'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Clickable views are looked up first as a plain View so that the same instance both gets the
    // listener and is cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_no_goods, "field 'tvNoGoods' and method 'onViewClicked'");
    target.tvNoGoods = Utils.castView(view, R.id.tv_no_goods, "field 'tvNoGoods'", TextView.class);
    viewNoGoods = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap on commit does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_error, "field 'tvMessageError' and method 'onViewClicked'");
    target.tvMessageError = Utils.castView(view, R.id.tv_message_error, "field 'tvMessageError'", TextView.class);
    viewMessageError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_want, "field 'tvNotWant' and method 'onViewClicked'");
    target.tvNotWant = Utils.castView(view, R.id.tv_not_want, "field 'tvNotWant'", TextView.class);
    viewNotWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRefundMonney = Utils.findRequiredViewAsType(source, R.id.tv_refund_monney, "field 'tvRefundMonney'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field 'etTip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the activity.
    this.target = null;

    // Dropping the view references lets the activity's view hierarchy be released.
    target.topbar = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsProperty = null;
    target.tvGoodsNum = null;
    target.tvNoGoods = null;
    target.tvMessageError = null;
    target.tvNotWant = null;
    target.tvRefundMonney = null;
    target.tvFreight = null;
    target.etTip = null;
    target.tvCommit = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    viewNoGoods.setOnClickListener(null);
    viewNoGoods = null;
    viewMessageError.setOnClickListener(null);
    viewMessageError = null;
    viewNotWant.setOnClickListener(null);
    viewNotWant = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
