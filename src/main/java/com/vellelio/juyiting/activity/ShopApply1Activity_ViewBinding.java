/*
 * Binds ShopApply1Activity's many view fields to their layout views and sends clicks on ten of
 * those views to a single onViewClicked(View) method, passing the clicked view so the activity can
 * tell them apart by id. The binding only finds, casts and wires views; it does not change
 * visibility or content. unbind clears every field and listener exactly once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShopApply1Activity_ViewBinding implements Unbinder {
  private ShopApply1Activity target;

  /**
   * This field and the nine that follow hold the clickable views, so unbind can remove their
   * listeners after the activity's fields are nulled; the order in which they are declared differs
   * from the order in which they are bound.
   */
  private View view7f0801ce;

  private View view7f0801ac;

  private View view7f0800c1;

  private View view7f0800d3;

  private View view7f080289;

  private View view7f080166;

  private View view7f0801f5;

  private View view7f0801b6;

  private View view7f0801b3;

  private View view7f0802f0;

  @UiThread
  public ShopApply1Activity_ViewBinding(ShopApply1Activity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApply1Activity_ViewBinding(final ShopApply1Activity target, View source) {
    // Kept so that unbind can tell whether bindings are still active.
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is not the
    // given class; the quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // For clickable views the lookup and the cast are split, so the uncast view can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.base_iv, "field 'baseIv' and method 'onViewClicked'");
    target.baseIv = Utils.castView(view, R.id.base_iv, "field 'baseIv'", ImageView.class);
    view7f0801ce = view;
    // Every listener below forwards p0, the clicked view, so all ten share one handler and the id
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and arrow views next to each image are bound but get no listener.
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.base_tv, "field 'baseTv'", TextView.class);
    target.arrow1Iv = Utils.findRequiredViewAsType(source, R.id.arrow1_iv, "field 'arrow1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_iv, "field 'shopIv' and method 'onViewClicked'");
    target.shopIv = Utils.castView(view, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    view7f0801ac = view;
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
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.auditTv = Utils.findRequiredViewAsType(source, R.id.audit_tv, "field 'auditTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // Both the person fields and the company fields, with their container layouts, are bound at
    // the same time; the binding does not choose which group is shown.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.identityEt = Utils.findRequiredViewAsType(source, R.id.identity_et, "field 'identityEt'", EditText.class);
    target.personBaseLl = Utils.findRequiredViewAsType(source, R.id.person_base_ll, "field 'personBaseLl'", LinearLayout.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.licenseEt = Utils.findRequiredViewAsType(source, R.id.license_et, "field 'licenseEt'", EditText.class);
    target.corporationEt = Utils.findRequiredViewAsType(source, R.id.corporation_et, "field 'corporationEt'", EditText.class);
    target.companyIndentityEt = Utils.findRequiredViewAsType(source, R.id.company_indentity_et, "field 'companyIndentityEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    target.companyBaseLl = Utils.findRequiredViewAsType(source, R.id.company_base_ll, "field 'companyBaseLl'", LinearLayout.class);
    // Two EditTexts are bound here; only the TextView after them receives a click listener.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.authCode_button, "field 'authCodeButton' and method 'onViewClicked'");
    target.authCodeButton = Utils.castView(view, R.id.authCode_button, "field 'authCodeButton'", TextView.class);
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views bound from here on are the clickable targets of their surrounding
    // RelativeLayouts, which are bound without listeners.
    view = Utils.findRequiredView(source, R.id.license_iv, "field 'licenseIv' and method 'onViewClicked'");
    target.licenseIv = Utils.castView(view, R.id.license_iv, "field 'licenseIv'", ImageView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
    target.licenseRl = Utils.findRequiredViewAsType(source, R.id.license_rl, "field 'licenseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.indentity_z_iv, "field 'indentityZIv' and method 'onViewClicked'");
    target.indentityZIv = Utils.castView(view, R.id.indentity_z_iv, "field 'indentityZIv'", ImageView.class);
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indentity_f_iv, "field 'indentityFIv' and method 'onViewClicked'");
    target.indentityFIv = Utils.castView(view, R.id.indentity_f_iv, "field 'indentityFIv'", ImageView.class);
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_iv, "field 'handIv' and method 'onViewClicked'");
    target.handIv = Utils.castView(view, R.id.hand_iv, "field 'handIv'", ImageView.class);
    // Assigned to a field declared earlier in the list; unbind pairs each field with its own view,
    // so the difference in order has no effect.
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handRl = Utils.findRequiredViewAsType(source, R.id.hand_rl, "field 'handRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.food_iv, "field 'foodIv' and method 'onViewClicked'");
    target.foodIv = Utils.castView(view, R.id.food_iv, "field 'foodIv'", ImageView.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodRl = Utils.findRequiredViewAsType(source, R.id.food_rl, "field 'foodRl'", RelativeLayout.class);
    // The last clickable view; like the others, it reaches onViewClicked only through the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views are bound last and carry no listeners.
    target.indentityZTv = Utils.findRequiredViewAsType(source, R.id.indentity_z_tv, "field 'indentityZTv'", TextView.class);
    target.indentityFTv = Utils.findRequiredViewAsType(source, R.id.indentity_f_tv, "field 'indentityFTv'", TextView.class);
    target.handTv = Utils.findRequiredViewAsType(source, R.id.hand_tv, "field 'handTv'", TextView.class);
    target.foodTv = Utils.findRequiredViewAsType(source, R.id.food_tv, "field 'foodTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopApply1Activity target = this.target;
    // Clearing target first makes any second call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be added
    // here.
    target.topbar = null;
    target.baseIv = null;
    target.baseTv = null;
    target.arrow1Iv = null;
    target.shopIv = null;
    target.shopTv = null;
    target.arrow2Iv = null;
    target.auditIv = null;
    target.auditTv = null;
    target.tipsTv = null;
    target.nameEt = null;
    target.identityEt = null;
    target.personBaseLl = null;
    target.companyNameEt = null;
    target.licenseEt = null;
    target.corporationEt = null;
    target.companyIndentityEt = null;
    target.contactEt = null;
    target.companyBaseLl = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.authCodeButton = null;
    target.licenseIv = null;
    target.licenseTv = null;
    target.licenseRl = null;
    target.indentityZIv = null;
    target.indentityFIv = null;
    target.handIv = null;
    target.handRl = null;
    target.foodIv = null;
    target.foodRl = null;
    target.nextTv = null;
    target.indentityZTv = null;
    target.indentityFTv = null;
    target.handTv = null;
    target.foodTv = null;

    // Each stored view loses its listener before its reference is dropped, so no view is left
    // holding the activity.
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
