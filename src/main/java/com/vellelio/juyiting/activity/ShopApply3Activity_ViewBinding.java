/*
 * Connects ShopApply3Activity's annotated fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up every view by id, casts it to the
 * field's type and assigns it to the activity. For the clickable views it also attaches a
 * forwarding listener and keeps the view in a field. unbind reverses this: it nulls every activity
 * field and detaches the listeners, so the same instance can be unbound only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShopApply3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShopApply3Activity target;

  /**
   * This field and the four after it each hold a view that has a click listener, so unbind can
   * remove exactly those listeners later.
   */
  private View view2131296502;

  private View view2131298589;

  private View view2131297924;

  private View view2131296464;

  private View view2131296479;

  @UiThread
  public ShopApply3Activity_ViewBinding(ShopApply3Activity target) {
    // Binds against the activity's whole decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApply3Activity_ViewBinding(final ShopApply3Activity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.base_iv, "field 'baseIv' and method 'onViewClicked'");
    target.baseIv = Utils.castView(view, R.id.base_iv, "field 'baseIv'", ImageView.class);
    view2131296502 = view;
    // The debounced listener passes the tapped view to onViewClicked, which switches on its id.
    // The activity also applies its own fast-click check on top of this.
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
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.indentityTv = Utils.findRequiredViewAsType(source, R.id.indentity_tv, "field 'indentityTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
    target.companyIndentityTv = Utils.findRequiredViewAsType(source, R.id.company_indentity_tv, "field 'companyIndentityTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    // back_tv is wired last but reaches the same handler, where it shares a branch with base_iv.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personAuditLl = Utils.findRequiredViewAsType(source, R.id.person_audit_ll, "field 'personAuditLl'", LinearLayout.class);
    target.companyAuditLl = Utils.findRequiredViewAsType(source, R.id.company_audit_ll, "field 'companyAuditLl'", LinearLayout.class);
  }

  /**
   * Must run on the UI thread like the constructor. Subclasses overriding it have to call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopApply3Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds references to views after unbinding.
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
    target.typeTv = null;
    target.nameTv = null;
    target.indentityTv = null;
    target.companyNameTv = null;
    target.licenseTv = null;
    target.companyIndentityTv = null;
    target.contactTv = null;
    target.phoneTv = null;
    target.shopNameTv = null;
    target.backTv = null;
    target.personAuditLl = null;
    target.companyAuditLl = null;

    // Removing the anonymous listeners breaks their reference back to target, and the stored views
    // are then dropped as well.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
