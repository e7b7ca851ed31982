/*
 * Binds the toolbar, tab segment, view pager and confirm button into the fields of an
 * AddGoodsActivity and sends clicks on the confirm and cancel views to its onViewClicked. Each
 * clickable view is also kept here so unbind can remove its listener. Unbind clears the activity's
 * fields and listeners and throws IllegalStateException if it is called a second time.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  private View tvConfirmClick;

  private View tvCancelClick;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view has no field on the activity; it is looked up only to attach the click
    // listener, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClick = view;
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
    AddGoodsActivity target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabSegment = null;
    target.viewPager = null;
    target.tvConfirm = null;

    // Listeners capture the activity, so detaching them drops the views' references to it.
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
  }
}
