/*
 * Binds the views of a RegisterSuccessActivity. The constructor finds the title toolbar, the
 * button and the skip text view under the given root and stores them in the activity's fields. It
 * also sends clicks on the button and on the skip view to the activity's onViewClicked. unbind
 * reverses all of this and works only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MToolbar;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view2131296429;

  private View view2131296427;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterSuccessTitle = Utils.findRequiredViewAsType(source, R.id.register_success_title, "field 'mRegisterSuccessTitle'", MToolbar.class);
    // The description string names the field and method, and is used in the error raised if the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.register_success_button, "field 'mRegisterSuccessButton' and method 'onViewClicked'");
    target.mRegisterSuccessButton = Utils.castView(view, R.id.register_success_button, "field 'mRegisterSuccessButton'", Button.class);
    // The view is kept so that unbind can detach its click listener later.
    view2131296429 = view;
    // The debouncing listener filters out a second click that arrives in quick succession before
    // onViewClicked is reached again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_success_skip, "field 'mRegisterSuccessSkip' and method 'onViewClicked'");
    target.mRegisterSuccessSkip = Utils.castView(view, R.id.register_success_skip, "field 'mRegisterSuccessSkip'", TextView.class);
    view2131296427 = view;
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
    RegisterSuccessActivity target = this.target;
    // Clearing target straight after this check makes a second unbind call throw instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterSuccessTitle = null;
    target.mRegisterSuccessButton = null;
    target.mRegisterSuccessSkip = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
