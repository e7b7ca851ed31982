/*
 * Binds the views of ProfessorApplyFirstActivity by ID into its fields and connects the photo, the
 * address text and the next button to its onViewClicked(View) method, which dispatches on the view
 * ID. unbind() undoes this once: it nulls the activity's fields, detaches the three listeners
 * through the views kept in this object's own fields, and throws if called again.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.RoundImageView;
import com.vellelio.juyiting.widget.YFToolbar;

public class ProfessorApplyFirstActivity_ViewBinding implements Unbinder {
  private ProfessorApplyFirstActivity target;

  private View viewIvPhoto;

  private View viewTvAddress;

  private View viewBtnNextStep;

  @UiThread
  public ProfessorApplyFirstActivity_ViewBinding(ProfessorApplyFirstActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorApplyFirstActivity_ViewBinding(final ProfessorApplyFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view type throws at once, with the quoted field description in the
    // message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    viewIvPhoto = view;
    // Debounced, so a quick double tap on the photo opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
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
    ProfessorApplyFirstActivity target = this.target;
    // target doubles as the bound flag; a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivPhoto = null;
    target.etName = null;
    target.tvAddress = null;
    target.etPhone = null;
    target.btnNextStep = null;

    // Removing the listeners drops their captured references to the activity.
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
