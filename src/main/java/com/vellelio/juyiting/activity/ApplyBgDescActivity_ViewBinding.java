/*
 * Fills etContnet and topbar on ApplyBgDescActivity from a root view and nulls them again in
 * unbind. Both lookups are required, so a missing id or a wrong view type throws when binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ApplyBgDescActivity_ViewBinding implements Unbinder {
  private ApplyBgDescActivity target;

  @UiThread
  public ApplyBgDescActivity_ViewBinding(ApplyBgDescActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBgDescActivity_ViewBinding(ApplyBgDescActivity target, View source) {
    this.target = target;

    target.etContnet = Utils.findRequiredViewAsType(source, R.id.et_contnet, "field 'etContnet'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBgDescActivity target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContnet = null;
    target.topbar = null;
  }
}
