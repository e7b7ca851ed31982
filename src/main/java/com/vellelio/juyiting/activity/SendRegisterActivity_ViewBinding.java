/*
 * Assigns the six view fields of SendRegisterActivity by id and later clears them. The
 * one-argument constructor searches the window's decor view. Every field is resolved immediately,
 * so the layout must be in place first, as onCreateView ensures by calling setContentView before
 * ButterKnife.bind. unbind nulls each field and the stored target.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SubAddView;

public class SendRegisterActivity_ViewBinding implements Unbinder {
  private SendRegisterActivity target;

  @UiThread
  public SendRegisterActivity_ViewBinding(SendRegisterActivity target) {
    // The decor view is the root under which setContentView placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRegisterActivity_ViewBinding(SendRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the field in
    // its message.
    target.subAddView = Utils.findRequiredViewAsType(source, R.id.sub_add_view, "field 'subAddView'", SubAddView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.noteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'noteView'", EditText.class);
    target.agreemwnt = Utils.findRequiredViewAsType(source, R.id.show_user_agreement_button, "field 'agreemwnt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.user_agreement_checkbox, "field 'checkBox'", CheckBox.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.commit_button, "field 'commitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRegisterActivity target = this.target;
    // The target is nulled right after this check, so any repeated unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subAddView = null;
    target.priceView = null;
    target.noteView = null;
    target.agreemwnt = null;
    target.checkBox = null;
    target.commitButton = null;
  }
}
