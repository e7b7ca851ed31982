/*
 * Wires the optional back button of KampoComment2Activity to its onViewClicked handler and
 * detaches it on unbind.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.vellelio.juyiting.R;

public class KampoComment2Activity_ViewBinding implements Unbinder {
  private KampoComment2Activity target;

  private View backButtonView;

  @UiThread
  public KampoComment2Activity_ViewBinding(KampoComment2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoComment2Activity_ViewBinding(final KampoComment2Activity target, View source) {
    this.target = target;

    View view;
    // Uses a plain lookup instead of a required one, matching @Optional on the handler, so a
    // layout without this id binds without error.
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoComment2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Skipped when the lookup found no button, though the target is still cleared so a second
    // unbind throws.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
