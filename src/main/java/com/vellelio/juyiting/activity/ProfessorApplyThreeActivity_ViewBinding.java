/*
 * Connects ProfessorApplyThreeActivity to its layout. The constructor looks up the toolbar, image
 * view, code field and submit button by id in the source view and assigns them to the activity's
 * fields. It also routes clicks on the image view and the submit button to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners again and may run only once.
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

public class ProfessorApplyThreeActivity_ViewBinding implements Unbinder {
  private ProfessorApplyThreeActivity target;

  private View ivAddImageView;
  private View btnSubmitView;

  @UiThread
  public ProfessorApplyThreeActivity_ViewBinding(ProfessorApplyThreeActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorApplyThreeActivity_ViewBinding(final ProfessorApplyThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // The same view is also kept in ivAddImageView so that unbind can detach its listener after
    // the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQualificationCode = Utils.findRequiredViewAsType(source, R.id.et_qualification_code, "field 'etQualificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorApplyThreeActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivAddImage = null;
    target.etQualificationCode = null;
    target.btnSubmit = null;

    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
