/*
 * Binds the work/education form's labels, inputs, level row, confirm button and toolbar into
 * WorkInfoActivity's fields, and clears them once on unbind. Every view is required, so the
 * activity's initTopBar can set text, hints and listeners without null checks.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the stated type, or an IllegalStateException naming the
    // field is thrown. level_rl is required even on the work form, where the activity only hides
    // it.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.professionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'professionTv'", TextView.class);
    target.professionEt = Utils.findRequiredViewAsType(source, R.id.profession_et, "field 'professionEt'", EditText.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    target.levelRl = Utils.findRequiredViewAsType(source, R.id.level_rl, "field 'levelRl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them fails.
    target.nameTv = null;
    target.nameEt = null;
    target.professionTv = null;
    target.professionEt = null;
    target.levelTv = null;
    target.bottomBtn = null;
    target.levelRl = null;
    target.mToolbar = null;
  }
}
