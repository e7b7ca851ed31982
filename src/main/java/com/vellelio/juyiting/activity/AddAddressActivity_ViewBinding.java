/*
 * Connects AddAddressActivity's view fields to views found under a source view and sends taps on
 * tv_conmit and ll_address to the same onViewClicked, which tells them apart by id. A missing id
 * or a view of the wrong type makes the lookup throw. unbind nulls every field, removes both click
 * listeners, and throws if it is called a second time.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener later.
   */
  private View view7f090aa9;

  private View view7f09053a;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no source given, the activity's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // tv_conmit is both a bound field and a click target, so it is looked up once, cast into the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_conmit, "field 'tvConmit' and method 'onViewClicked'");
    target.tvConmit = Utils.castView(view, R.id.tv_conmit, "field 'tvConmit'", TextView.class);
    view7f090aa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostalNum = Utils.findRequiredViewAsType(source, R.id.et_postal_num, "field 'etPostalNum'", EditText.class);
    // ll_address gets the same single lookup and shares the click handler with tv_conmit.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConmit = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectAddress = null;
    target.etAddress = null;
    target.etPostalNum = null;
    target.llAddress = null;
    target.tvRegion = null;
    target.mToolbar = null;

    // Removing the listeners means these views no longer hold the anonymous classes that refer to
    // the activity.
    view7f090aa9.setOnClickListener(null);
    view7f090aa9 = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
  }
}
