/*
 * Links the back_button in a KampoCommentActivity to its onViewClicked handler and removes that
 * link on unbind. The one-argument constructor searches the activity's whole decor view. The
 * button is optional: if it is not found, nothing is attached and unbind has nothing to clear.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.vellelio.juyiting.R;

public class KampoCommentActivity_ViewBinding implements Unbinder {
  private KampoCommentActivity target;

  /**
   * Keeps the bound button so unbind can detach its listener. It stays null when the layout has no
   * back button.
   */
  private View view2131296477;

  @UiThread
  public KampoCommentActivity_ViewBinding(KampoCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoCommentActivity_ViewBinding(final KampoCommentActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      view2131296477 = view;
      // The debouncing listener ignores a second click that arrives before the first has been
      // handled, so finish is not triggered twice by a double tap.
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
    KampoCommentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
  }
}
