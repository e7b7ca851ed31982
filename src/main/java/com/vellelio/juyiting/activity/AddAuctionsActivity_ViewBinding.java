/*
 * Connects AddAuctionsActivity's annotated fields to views in its layout, and sends clicks on the
 * confirm and cancel views to onViewClicked. unbind undoes this and can run only once per binding.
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

public class AddAuctionsActivity_ViewBinding implements Unbinder {
  private AddAuctionsActivity target;

  private View tvConfirmView;
  private View tvCancelView;

  @UiThread
  public AddAuctionsActivity_ViewBinding(AddAuctionsActivity target) {
    // This form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuctionsActivity_ViewBinding(final AddAuctionsActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once, naming the quoted field, if the view is missing or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // tv_confirm is both stored in a field and wired for clicks, while tv_cancel below is wired
    // for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    AddAuctionsActivity target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabSegment = null;
    target.viewPager = null;
    target.tvConfirm = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
