/*
 * Fills EditTicketsActivity's view fields from its layout by id and sets them to null again on
 * unbind. The target reference is the only state kept here, and it also guards against a second
 * unbind.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class EditTicketsActivity_ViewBinding implements Unbinder {
  private EditTicketsActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public EditTicketsActivity_ViewBinding(EditTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and names the field in
   * the message.
   */
  @UiThread
  public EditTicketsActivity_ViewBinding(EditTicketsActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.deliveryName = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'deliveryName'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", RelativeLayout.class);
    target.deliveryNumber = Utils.findRequiredViewAsType(source, R.id.delivery_number, "field 'deliveryNumber'", EditText.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second call finds it null and throws
   * IllegalStateException instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditTicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderNumber = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.deliveryName = null;
    target.deliveryLayout = null;
    target.deliveryNumber = null;
    target.bottomBtn = null;
  }
}
