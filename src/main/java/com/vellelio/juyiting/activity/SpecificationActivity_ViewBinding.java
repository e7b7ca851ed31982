/*
 * Connects SpecificationActivity's annotated view fields to the views found by id under a root
 * view, and sends clicks on the submit and batch-change views to onViewClicked. The two clickable
 * views are kept in fields so that unbind can detach their listeners, null the activity's view
 * fields and drop the target.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.EditTagsView;
import com.vellelio.juyiting.widget.YFToolbar;

public class SpecificationActivity_ViewBinding implements Unbinder {
  private SpecificationActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131298948;

  private View view2131299250;

  @UiThread
  public SpecificationActivity_ViewBinding(SpecificationActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationActivity_ViewBinding(final SpecificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or the view has the wrong
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mEdtTags = Utils.findRequiredViewAsType(source, R.id.edt_Tags, "field 'mEdtTags'", EditTagsView.class);
    target.mRvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'mRvSpecification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131299250 = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_change, "field 'mTvBatchChange' and method 'onViewClicked'");
    target.mTvBatchChange = Utils.castView(view, R.id.tv_batch_change, "field 'mTvBatchChange'", TextView.class);
    view2131298948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbNewComer = Utils.findRequiredViewAsType(source, R.id.cb_new_comer, "field 'mCbNewComer'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtTags = null;
    target.mRvSpecification = null;
    target.mTvSubmit = null;
    target.mTvBatchChange = null;
    target.mCbNewComer = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131299250.setOnClickListener(null);
    view2131299250 = null;
    view2131298948.setOnClickListener(null);
    view2131298948 = null;
  }
}
