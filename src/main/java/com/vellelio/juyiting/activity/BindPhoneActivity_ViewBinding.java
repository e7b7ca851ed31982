/*
 * Connects BindPhoneActivity's five view fields to their layout views and clears them again. The
 * constructors look each id up under the window's decor view or under a given root. A missing id
 * or a wrong view class throws IllegalStateException. unbind may run once per binding: it releases
 * the activity and nulls the same five fields.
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
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // setContentView must already have run, or no views are found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_authcode, "field 'mAuthCodeEdit'", CleanEditText.class);
    target.mRegisterPhoneEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_phone, "field 'mRegisterPhoneEdit'", CleanEditText.class);
    target.mAuthButton = Utils.findRequiredViewAsType(source, R.id.bindphone_get_authCode, "field 'mAuthButton'", CountDownTimeView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.bind_phone_title, "field 'mToolbar'", YFToolbar.class);
    target.mBindPhoneSure = Utils.findRequiredViewAsType(source, R.id.bind_phone_sure, "field 'mBindPhoneSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCodeEdit = null;
    target.mRegisterPhoneEdit = null;
    target.mAuthButton = null;
    target.mToolbar = null;
    target.mBindPhoneSure = null;
  }
}
