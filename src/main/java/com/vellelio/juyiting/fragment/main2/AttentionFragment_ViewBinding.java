/*
 * Butter Knife binding for AttentionFragment: the constructor looks up five required views in the
 * source view and stores them in the fragment's fields, failing if any view is missing or of
 * another type. unbind clears the same fields.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    // Kept so unbind can clear the fragment's fields and detect a second call.
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'mRvAttention'", RecyclerView.class);
    target.mRvNoAttention = Utils.findRequiredViewAsType(source, R.id.rv_no_attention, "field 'mRvNoAttention'", RecyclerView.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRvAttention = null;
    target.mRvNoAttention = null;
    target.loginLl = null;
    target.loginTv = null;
  }
}
