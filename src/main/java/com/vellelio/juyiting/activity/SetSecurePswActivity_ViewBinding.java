/*
 * Binds SetSecurePswActivity's views and click handling: the constructor looks up each required
 * view under the given root, assigns it to the activity's field, and attaches a debouncing click
 * listener that forwards to onViewClicked for the cancel, forget-password and finish ids. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.pswkeyboard.PasswordView;
import com.vellelio.juyiting.widget.pswkeyboard.VirtualKeyboardView;

public class SetSecurePswActivity_ViewBinding implements Unbinder {
  private SetSecurePswActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View tvCancelView;
  private View forgetPasswordView;
  private View tvFinishView;

  @UiThread
  public SetSecurePswActivity_ViewBinding(SetSecurePswActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSecurePswActivity_ViewBinding(final SetSecurePswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method in its message, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // keeps a double tap on finish from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mTvForgetPsw' and method 'onViewClicked'");
    target.mTvForgetPsw = Utils.castView(view, R.id.forget_password, "field 'mTvForgetPsw'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password view and keyboard have no click binding; their input reaches the activity
    // through the listeners set in initListener.
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'mPasswordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'mKeyboardView'", VirtualKeyboardView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  /**
   * Clearing target first makes any second call throw, so the fields and listeners below are
   * released exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetSecurePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvForgetPsw = null;
    target.mPasswordView = null;
    target.mTvFinish = null;
    target.mKeyboardView = null;
    target.mTvTitle = null;
    target.mTvTip = null;

    // Detaching the listeners stops them from calling onViewClicked on an activity that has
    // already been unbound.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
