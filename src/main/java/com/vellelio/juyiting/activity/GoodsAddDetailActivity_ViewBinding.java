/*
 * Binds GoodsAddDetailActivity's six view fields and routes clicks on the image and the confirm
 * button to its onViewClicked, which tells them apart by view id. It keeps its own references to
 * the two clickable views, so unbind can detach their listeners after the activity's fields are
 * nulled.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class GoodsAddDetailActivity_ViewBinding implements Unbinder {
  private GoodsAddDetailActivity target;

  private View ivAddImageView;
  private View btnConfirmView;

  @UiThread
  public GoodsAddDetailActivity_ViewBinding(GoodsAddDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAddDetailActivity_ViewBinding(final GoodsAddDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // Uses findRequiredView and then castView, because the untyped view is also kept for the
    // listener. The error message names both the field and the method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap does not open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etChildType = Utils.findRequiredViewAsType(source, R.id.et_child_type, "field 'etChildType'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddDetailActivity target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivAddImage = null;
    target.etChildType = null;
    target.etPrice = null;
    target.etNum = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
