/*
 * Binds the attributes screen's toolbar, list, text and button views into the activity's fields.
 * It also wires the add and submit views to the activity's onViewClicked method. The clickable
 * views are kept in fields here because unbind nulls the activity's fields before detaching their
 * listeners. Lookups fail fast on a missing id or a wrong view type, and unbind may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AttributesActivity_ViewBinding implements Unbinder {
  private AttributesActivity target;

  private View viewLlAddAttributes;

  private View viewTvSubmit;

  @UiThread
  public AttributesActivity_ViewBinding(AttributesActivity target) {
    // The decor view is the search root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttributesActivity_ViewBinding(final AttributesActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mRvAttributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'mRvAttributes'", RecyclerView.class);
    target.mTvInsertImage = Utils.findRequiredViewAsType(source, R.id.tv_insert_image, "field 'mTvInsertImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_attributes, "field 'mLlAddAttributes' and method 'onViewClicked'");
    target.mLlAddAttributes = Utils.castView(view, R.id.ll_add_attributes, "field 'mLlAddAttributes'", LinearLayout.class);
    viewLlAddAttributes = view;
    // Both listeners forward to the same onViewClicked, which switches on the clicked view's id.
    // The debouncing wrapper drops a tap that comes in quick succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributesActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvAttributes = null;
    target.mTvInsertImage = null;
    target.mLlAddAttributes = null;
    target.mTvSubmit = null;

    // Detaching here releases each listener's captured reference to the activity.
    viewLlAddAttributes.setOnClickListener(null);
    viewLlAddAttributes = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
