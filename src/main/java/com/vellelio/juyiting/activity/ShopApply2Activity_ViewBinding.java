/*
 * Binds ShopApply2Activity's annotated fields and its click handler. The constructor looks up each
 * view by id in the source view, casts it to the field's type and assigns it to the activity. The
 * four clickable views get listeners that forward to onViewClicked, and they are also kept in
 * fields here so that unbind can remove those listeners later. unbind clears the activity's view
 * fields and the listeners, and it may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShopApply2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already released.
   */
  private ShopApply2Activity target;

  /**
   * This and the next three fields hold the clickable views so unbind can detach their listeners;
   * they are set in the constructor and nulled in unbind.
   */
  private View view2131296502;

  private View view2131297924;

  private View view2131298589;

  private View view2131296464;

  @UiThread
  public ShopApply2Activity_ViewBinding(ShopApply2Activity target) {
    // The activity variant binds against the window's decor view, so lookups cover the whole
    // layout, which must already have been set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApply2Activity_ViewBinding(final ShopApply2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type; the description
    // string names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.base_iv, "field 'baseIv' and method 'onViewClicked'");
    target.baseIv = Utils.castView(view, R.id.base_iv, "field 'baseIv'", ImageView.class);
    view2131296502 = view;
    // The debouncing listener ignores further taps until the current one has been handled, ahead
    // of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.base_tv, "field 'baseTv'", TextView.class);
    target.arrow1Iv = Utils.findRequiredViewAsType(source, R.id.arrow1_iv, "field 'arrow1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_iv, "field 'shopIv' and method 'onViewClicked'");
    target.shopIv = Utils.castView(view, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.arrow2Iv = Utils.findRequiredViewAsType(source, R.id.arrow2_iv, "field 'arrow2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audit_iv, "field 'auditIv' and method 'onViewClicked'");
    target.auditIv = Utils.castView(view, R.id.audit_iv, "field 'auditIv'", ImageView.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.auditTv = Utils.findRequiredViewAsType(source, R.id.audit_tv, "field 'auditTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.desEt = Utils.findRequiredViewAsType(source, R.id.des_et, "field 'desEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopApply2Activity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.baseIv = null;
    target.baseTv = null;
    target.arrow1Iv = null;
    target.shopIv = null;
    target.shopTv = null;
    target.arrow2Iv = null;
    target.auditIv = null;
    target.auditTv = null;
    target.nextTv = null;
    target.nameEt = null;
    target.desEt = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
  }
}
