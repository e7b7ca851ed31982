/*
 * Binds SafetyManagementActivity's views by id and sends clicks on its three rows to
 * onViewClicked. Each clickable view is kept in a field so that unbind can remove its listener.
 * unbind nulls the activity's fields and may be called only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SafetyManagementActivity_ViewBinding implements Unbinder {
  private SafetyManagementActivity target;

  private View rlIdentifyInfoView;
  private View rlChangePswView;
  private View rlForgetPswView;

  @UiThread
  public SafetyManagementActivity_ViewBinding(SafetyManagementActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyManagementActivity_ViewBinding(final SafetyManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    // The lookup description names both the field and the click method, so a missing id says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_identify_info, "field 'mRlIdentifyInfo' and method 'onViewClicked'");
    target.mRlIdentifyInfo = Utils.castView(view, R.id.rl_identify_info, "field 'mRlIdentifyInfo'", RelativeLayout.class);
    rlIdentifyInfoView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_psw, "field 'mRlChangePsw' and method 'onViewClicked'");
    target.mRlChangePsw = Utils.castView(view, R.id.rl_change_psw, "field 'mRlChangePsw'", RelativeLayout.class);
    rlChangePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_psw, "field 'mRlForgetPsw' and method 'onViewClicked'");
    target.mRlForgetPsw = Utils.castView(view, R.id.rl_forget_psw, "field 'mRlForgetPsw'", RelativeLayout.class);
    rlForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCbFingerprintPayment = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint_payment, "field 'mCbFingerprintPayment'", CheckBox.class);
    target.mRlFingerprintPayment = Utils.findRequiredViewAsType(source, R.id.rl_fingerprint_payment, "field 'mRlFingerprintPayment'", RelativeLayout.class);
    target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyManagementActivity target = this.target;
    // A repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRlIdentifyInfo = null;
    target.mRlChangePsw = null;
    target.mRlForgetPsw = null;
    target.mCbFingerprintPayment = null;
    target.mRlFingerprintPayment = null;
    target.mTvAuthStatus = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    rlIdentifyInfoView.setOnClickListener(null);
    rlIdentifyInfoView = null;
    rlChangePswView.setOnClickListener(null);
    rlChangePswView = null;
    rlForgetPswView.setOnClickListener(null);
    rlForgetPswView = null;
  }
}
