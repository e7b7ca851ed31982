/*
 * Wires ShopCertificationActivity to its layout. It stores the toolbar in the activity's mToolbar
 * and attaches a click listener to each of four views. Every listener forwards to the activity's
 * onViewClicked, which must tell the views apart by the view it is passed. The four views are kept
 * in fields only so unbind can detach their listeners later. Binding happens once in the
 * constructor, and unbind works only once after that; a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 开店认证选择界面
 */
public class ShopCertificationActivity_ViewBinding implements Unbinder {
  private ShopCertificationActivity target;

  private View view2131755241;

  private View view2131755243;

  private View view2131755242;

  private View view2131755244;

  @UiThread
  public ShopCertificationActivity_ViewBinding(ShopCertificationActivity target) {
    // Searches from the window's decor view, so all five ids must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCertificationActivity_ViewBinding(final ShopCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a YFToolbar; the quoted
    // text names the target in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_company_apply, "method 'onViewClicked'");
    view2131755241 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_apply, "method 'onViewClicked'");
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_services_protocol, "method 'onViewClicked'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_agreement, "method 'onViewClicked'");
    view2131755244 = view;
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
    ShopCertificationActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
