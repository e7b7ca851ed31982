/*
 * Finds the four views of ProfessorApplySecondActivity by ID, assigns them to its fields, and
 * forwards clicks on the add-image view and the submit button to its onViewClicked(View). unbind()
 * reverses this exactly once, clearing the fields and listeners, and throws on a repeat call.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ProfessorApplySecondActivity_ViewBinding implements Unbinder {
  private ProfessorApplySecondActivity target;

  private View viewIvAddImage;

  private View viewBtnSubmit;

  @UiThread
  public ProfessorApplySecondActivity_ViewBinding(ProfessorApplySecondActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorApplySecondActivity_ViewBinding(final ProfessorApplySecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    viewIvAddImage = view;
    // Debounced: a rapid repeat tap is dropped, so the picker launches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorApplySecondActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivAddImage = null;
    target.etCode = null;
    target.btnSubmit = null;

    // Views kept in this object let the listeners be removed after the activity fields are
    // cleared, releasing each listener's hold on the activity.
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
