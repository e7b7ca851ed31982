/*
 * Wires the four views of the address screen from a root view into the activity's fields, and
 * unbind clears them again. Each lookup throws if its id is missing or has the wrong type. No
 * click listeners are attached here, because the activity sets its own in initTopBar.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // The decor view is the search root, so all four ids are found anywhere in the window's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.streeEt = Utils.findRequiredViewAsType(source, R.id.stree_et, "field 'streeEt'", EditText.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.addressTv = null;
    target.streeEt = null;
    target.bottomBtn = null;
  }
}
