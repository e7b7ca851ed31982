/*
 * Binds ResetPasswordActivity's four views by id and clears them again. ButterKnife.bind(activity)
 * builds it through the two-argument constructor, looking views up under the window's decor view,
 * and unbind releases the references.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a different view class fails here, with the field
    // name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.reset_password_title, "field 'mToolbar'", YFToolbar.class);
    target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.reset_password_psw, "field 'mPswEdit'", CleanEditText.class);
    target.mSurePswEdit = Utils.findRequiredViewAsType(source, R.id.reset_password_sure_psw, "field 'mSurePswEdit'", CleanEditText.class);
    target.mResetPswSure = Utils.findRequiredViewAsType(source, R.id.reset_password_sure, "field 'mResetPswSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPswEdit = null;
    target.mSurePswEdit = null;
    target.mResetPswSure = null;
  }
}
