/*
 * Connects EditActivity's five annotated fields to their views by id, and unbind clears them
 * again. The one-argument constructor searches from the window's decor view, so setContentView
 * must already have run. findRequiredView and findRequiredViewAsType fail at once when an id is
 * missing or the view has the wrong type.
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
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.info_et, "field 'infoEt'", EditText.class);
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nickNameEdit'", CleanEditText.class);
    target.occlusionView = Utils.findRequiredView(source, R.id.occlusion_view, "field 'occlusionView'");
    target.modifyNameTip = Utils.findRequiredViewAsType(source, R.id.modify_name_tip, "field 'modifyNameTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.infoEt = null;
    target.nickNameEdit = null;
    target.occlusionView = null;
    target.modifyNameTip = null;
  }
}
