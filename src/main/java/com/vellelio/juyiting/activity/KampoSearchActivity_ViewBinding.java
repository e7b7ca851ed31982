/*
 * Looks up seven required views under a source view by resource id, casts each one to its expected
 * type and stores it in the matching field of a KampoSearchActivity. unbind later sets those same
 * fields back to null. The one-argument constructor uses the activity window's decor view as the
 * source. unbind works only once, because it clears the stored target first and a second call
 * finds it null.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class KampoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private KampoSearchActivity target;

  @UiThread
  public KampoSearchActivity_ViewBinding(KampoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoSearchActivity_ViewBinding(KampoSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'recyclerView'", RecyclerView.class);
    target.leftContrainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'leftContrainer'", FrameLayout.class);
    target.rightContrainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContrainer'", FrameLayout.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'leftButton'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", TextView.class);
    target.leftRecycle = Utils.findRequiredViewAsType(source, R.id.left_recycle, "field 'leftRecycle'", RecyclerView.class);
    target.rightRecycle = Utils.findRequiredViewAsType(source, R.id.right_recycle, "field 'rightRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoSearchActivity target = this.target;
    // A second unbind throws IllegalStateException here and leaves the activity's fields as they
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.leftContrainer = null;
    target.rightContrainer = null;
    target.leftButton = null;
    target.rightButton = null;
    target.leftRecycle = null;
    target.rightRecycle = null;
  }
}
