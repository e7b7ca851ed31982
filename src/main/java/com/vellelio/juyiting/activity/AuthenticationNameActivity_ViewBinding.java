/*
 * Finds the five views of AuthenticationNameActivity by id, casts them into the activity's fields
 * and wires the submit button to onViewClicked. Built from the activity alone, it searches the
 * window's decor view. unbind undoes all of this and may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.MToolbar;
import com.vellelio.juyiting.widget.RealNameAuthenticationView;

public class AuthenticationNameActivity_ViewBinding implements Unbinder {
  private AuthenticationNameActivity target;

  /**
   * Holds the submit button so that unbind can detach its click listener later.
   */
  private View view2131298206;

  @UiThread
  public AuthenticationNameActivity_ViewBinding(AuthenticationNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationNameActivity_ViewBinding(final AuthenticationNameActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, findRequiredViewAsType fails, and the
    // quoted field description is used in the error.
    target.mAuthenticationTitle = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_title, "field 'mAuthenticationTitle'", MToolbar.class);
    target.mRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.real_name_authentication, "field 'mRealNameAuthentication'", CustomEditLayout.class);
    target.mRealNameAuthenticationPhoneNumber = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_phone_number, "field 'mRealNameAuthenticationPhoneNumber'", CustomEditLayout.class);
    target.mRealNameAuthenticationIdentityCard = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_identity_card, "field 'mRealNameAuthenticationIdentityCard'", CustomEditLayout.class);
    target.mRealNameAuthenticationIdcardIamge = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_idcard_iamge, "field 'mRealNameAuthenticationIdcardIamge'", RealNameAuthenticationView.class);
    view = Utils.findRequiredView(source, R.id.real_name_authentication_submit_button, "method 'onViewClicked'");
    view2131298206 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above instead
    // of nulling fields again.
    this.target = null;

    target.mAuthenticationTitle = null;
    target.mRealNameAuthentication = null;
    target.mRealNameAuthenticationPhoneNumber = null;
    target.mRealNameAuthenticationIdentityCard = null;
    target.mRealNameAuthenticationIdcardIamge = null;

    view2131298206.setOnClickListener(null);
    view2131298206 = null;
  }
}
