/*
 * Looks up each of CertificateInfoActivity's @BindView views in a root view, assigns them to the
 * activity's fields, and sets them back to null in unbind. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class CertificateInfoActivity_ViewBinding implements Unbinder {
  private CertificateInfoActivity target;

  @UiThread
  public CertificateInfoActivity_ViewBinding(CertificateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateInfoActivity_ViewBinding(CertificateInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mCeritificateBg = Utils.findRequiredViewAsType(source, R.id.ceritificate_bg, "field 'mCeritificateBg'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'mContent'", TextView.class);
    target.mDoneInfo = Utils.findRequiredViewAsType(source, R.id.ceritificate_doneinfo, "field 'mDoneInfo'", TextView.class);
    target.mUserCountTV = Utils.findRequiredViewAsType(source, R.id.ceritificate_user_count, "field 'mUserCountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvName = null;
    target.tvTime = null;
    target.mCeritificateBg = null;
    target.mContent = null;
    target.mDoneInfo = null;
    target.mUserCountTV = null;
  }
}
