/*
 * Connects SettingFragment's layout to its fields. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to three of those views, all forwarding to the target's single onViewClicked handler.
 * unbind reverses this and may run only once; afterwards the fragment's view fields are null.
 */
package com.vellelio.juyiting.fragment.shopmanager;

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

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is nulled in unbind, which is how a second
   * unbind call is detected and rejected.
   */
  private SettingFragment target;

  /**
   * Clickable views are also kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners after those fields have been nulled.
   */
  private View llAddImageView;

  private View ivDeleteImageView;

  private View tvSubmitView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here, with the quoted field name in the
    // exception message, so the layout and the fragment's fields must stay in step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onViewClicked'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    llAddImageView = view;
    // All three clickable views share one handler, so onViewClicked has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_image, "field 'ivDeleteImage' and method 'onViewClicked'");
    target.ivDeleteImage = Utils.castView(view, R.id.iv_delete_image, "field 'ivDeleteImage'", ImageView.class);
    ivDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.llAddImage = null;
    target.tvTip = null;
    target.ivImage = null;
    target.ivDeleteImage = null;
    target.rlImage = null;
    target.tvSubmit = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer hold it.
    llAddImageView.setOnClickListener(null);
    llAddImageView = null;
    ivDeleteImageView.setOnClickListener(null);
    ivDeleteImageView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
