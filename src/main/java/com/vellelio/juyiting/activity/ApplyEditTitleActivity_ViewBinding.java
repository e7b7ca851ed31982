/*
 * Fills etContnet and topbar on ApplyEditTitleActivity from a root view, and clears them in
 * unbind. A missing id or a wrong view type throws during binding, because both lookups are
 * required.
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

public class ApplyEditTitleActivity_ViewBinding implements Unbinder {
  private ApplyEditTitleActivity target;

  @UiThread
  public ApplyEditTitleActivity_ViewBinding(ApplyEditTitleActivity target) {
    // Relies on the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEditTitleActivity_ViewBinding(ApplyEditTitleActivity target, View source) {
    this.target = target;

    target.etContnet = Utils.findRequiredViewAsType(source, R.id.et_contnet, "field 'etContnet'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyEditTitleActivity target = this.target;
    // Because target is set to null after the first call, a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContnet = null;
    target.topbar = null;
  }
}
