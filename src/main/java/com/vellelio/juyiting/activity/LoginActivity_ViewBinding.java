/*
 * Connects LoginActivity to its layout. Each of eight clickable views is looked up in the source
 * view tree, and three of them are also stored in the activity's TextView fields. Every one of
 * them forwards clicks to onViewClicked through a DebouncingOnClickListener. The views are kept in
 * fields so unbind can detach those listeners and clear the activity's fields, after which this
 * binding cannot be used again.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131299087;

  private View view2131299088;

  private View view2131297053;

  private View view2131299346;

  private View view2131297713;

  private View view2131299444;

  private View view2131298174;

  private View view2131297708;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView; the description strings appear only in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'loginCodeTV' and method 'onViewClicked'");
    target.loginCodeTV = Utils.castView(view, R.id.tv_login_code, "field 'loginCodeTV'", TextView.class);
    view2131299087 = view;
    // The debouncing listener ignores further clicks until the main thread has posted the current
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_psw, "field 'loginPswTv' and method 'onViewClicked'");
    target.loginPswTv = Utils.castView(view, R.id.tv_login_psw, "field 'loginPswTv'", TextView.class);
    view2131299088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'forgetpswTv' and method 'onViewClicked'");
    target.forgetpswTv = Utils.castView(view, R.id.forget_psw, "field 'forgetpswTv'", TextView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining five views have no field in the activity; only a listener is attached, and
    // each view is kept solely so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view2131299346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sing_up, "method 'onViewClicked'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wchart_login, "method 'onViewClicked'");
    view2131299444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onViewClicked'");
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back_button, "method 'onViewClicked'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above fails on any later call. The activity's view
    // fields and each view's click listener are then released.
    this.target = null;

    target.loginCodeTV = null;
    target.loginPswTv = null;
    target.forgetpswTv = null;

    view2131299087.setOnClickListener(null);
    view2131299087 = null;
    view2131299088.setOnClickListener(null);
    view2131299088 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131299346.setOnClickListener(null);
    view2131299346 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131299444.setOnClickListener(null);
    view2131299444 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
  }
}
