/*
 * Binds the seven annotated view fields of RegisterKampoActivity by id and clears them again.
 * Construction looks up each id under a root view and fails if a view is missing or has the wrong
 * type. unbind sets every field back to null, and a binding can be unbound only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class RegisterKampoActivity_ViewBinding implements Unbinder {
  private RegisterKampoActivity target;

  @UiThread
  public RegisterKampoActivity_ViewBinding(RegisterKampoActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterKampoActivity_ViewBinding(RegisterKampoActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.kampoPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'kampoPriceView'", TextView.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.commit_button, "field 'commitButton'", Button.class);
    target.categoryReView = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryReView'", RecyclerView.class);
    target.categoryBox = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryBox'", CheckBox.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
    target.category_re_layout = Utils.findRequiredViewAsType(source, R.id.category_re_layout, "field 'category_re_layout'", FrameLayout.class);
    target.noteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'noteView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterKampoActivity target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kampoPriceView = null;
    target.commitButton = null;
    target.categoryReView = null;
    target.categoryBox = null;
    target.categoryLayout = null;
    target.category_re_layout = null;
    target.noteView = null;
  }
}
