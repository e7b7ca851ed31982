/*
 * Links AppraisalSquareActivity's toolbar, list and refresh-layout fields to the views with the
 * matching ids in its layout, and clears them again in unbind. No click listeners are set here,
 * because the activity wires its listeners itself.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AppraisalSquareActivity_ViewBinding implements Unbinder {
  private AppraisalSquareActivity target;

  @UiThread
  public AppraisalSquareActivity_ViewBinding(AppraisalSquareActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraisalSquareActivity_ViewBinding(AppraisalSquareActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mRvSquare = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'mRvSquare'", RecyclerView.class);
    target.mSrlSquare = Utils.findRequiredViewAsType(source, R.id.srl_square, "field 'mSrlSquare'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraisalSquareActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSquare = null;
    target.mSrlSquare = null;
  }
}
