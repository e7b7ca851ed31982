/*
 * Fills and clears IdentityDescriptionActivity's one bound view; ButterKnife.bind in the activity
 * creates it, and unbind undoes it.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class IdentityDescriptionActivity_ViewBinding implements Unbinder {
  private IdentityDescriptionActivity target;

  @UiThread
  public IdentityDescriptionActivity_ViewBinding(IdentityDescriptionActivity target) {
    // With no root given, the activity's whole decor view is the root that views are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityDescriptionActivity_ViewBinding(IdentityDescriptionActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar id or that view is not a YFToolbar, so a layout mismatch
    // fails at bind time and not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityDescriptionActivity target = this.target;
    // Unbinding a second time is an error and not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
