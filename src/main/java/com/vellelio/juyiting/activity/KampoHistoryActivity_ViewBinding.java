/*
 * Binds the history RecyclerView from the root view into KampoHistoryActivity.recyclerView;
 * unbind() clears it and throws if the binding was already cleared.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class KampoHistoryActivity_ViewBinding implements Unbinder {
  private KampoHistoryActivity target;

  @UiThread
  public KampoHistoryActivity_ViewBinding(KampoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoHistoryActivity_ViewBinding(KampoHistoryActivity target, View source) {
    this.target = target;

    // Fails with an exception naming recyclerView if history_recycle is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
