/*
 * Connects ActivitySearchGoodsActivity's view fields to views found under a source view and sends
 * taps on tv_cancel to onViewClicked, then undoes all of it in unbind. The lookups throw if an id
 * is missing from the layout or a view has the wrong type.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class ActivitySearchGoodsActivity_ViewBinding implements Unbinder {
  private ActivitySearchGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener set on the cancel view.
   */
  private View view7f090a8f;

  @UiThread
  public ActivitySearchGoodsActivity_ViewBinding(ActivitySearchGoodsActivity target) {
    // With no source given, the activity's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchGoodsActivity_ViewBinding(final ActivitySearchGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090a8f = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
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
    ActivitySearchGoodsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recycleView = null;
    target.tvTips = null;

    view7f090a8f.setOnClickListener(null);
    view7f090a8f = null;
  }
}
