/*
 * Connects SettingActivity to its layout. The constructor looks up each required view under a root
 * view and assigns it to the activity's field. For the eight clickable ids, it attaches a
 * debouncing listener that forwards the tapped view to onViewClicked and keeps that view in its
 * own field. unbind clears those activity fields and removes the listeners; a second call throws
 * because target is already null.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; null marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Each view field holds one clickable view only so unbind can remove its listener. The last
   * three have no matching activity field.
   */
  private View view2131298175;

  private View view2131299452;

  private View view2131297720;

  private View view2131299353;

  private View view2131299368;

  private View view2131299357;

  private View view2131299345;

  private View view2131296827;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.settingToorbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'settingToorbar'", YFToolbar.class);
    target.qqStatus = Utils.findRequiredViewAsType(source, R.id.qq_status, "field 'qqStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_rl, "field 'qqRl' and method 'onViewClicked'");
    target.qqRl = Utils.castView(view, R.id.qq_rl, "field 'qqRl'", RelativeLayout.class);
    view2131298175 = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // calls onViewClicked with the tapped view, whose id the activity switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinStatus = Utils.findRequiredViewAsType(source, R.id.weixin_status, "field 'weixinStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixin_rl, "field 'weixinRl' and method 'onViewClicked'");
    target.weixinRl = Utils.castView(view, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    view2131299452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'onViewClicked'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", TextView.class);
    view2131299353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.updatePoint = Utils.findRequiredView(source, R.id.update_point, "field 'updatePoint'");
    view = Utils.findRequiredView(source, R.id.version_update, "field 'versionUpdate' and method 'onViewClicked'");
    target.versionUpdate = Utils.castView(view, R.id.version_update, "field 'versionUpdate'", RelativeLayout.class);
    view2131299368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_password, user_address and customer_service get only a click listener and a stored
    // view, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.user_password, "method 'onViewClicked'");
    view2131299357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_address, "method 'onViewClicked'");
    view2131299345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    view2131296827 = view;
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
    SettingActivity target = this.target;
    // Throws if unbind already ran, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten view fields the constructor assigned are cleared; the activity's other fields
    // are left untouched.
    target.settingToorbar = null;
    target.qqStatus = null;
    target.qqRl = null;
    target.weixinStatus = null;
    target.weixinRl = null;
    target.logout = null;
    target.userInfo = null;
    target.version = null;
    target.updatePoint = null;
    target.versionUpdate = null;

    // Each stored view loses its listener, so the view no longer refers back to the activity
    // through that listener.
    view2131298175.setOnClickListener(null);
    view2131298175 = null;
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131299353.setOnClickListener(null);
    view2131299353 = null;
    view2131299368.setOnClickListener(null);
    view2131299368 = null;
    view2131299357.setOnClickListener(null);
    view2131299357 = null;
    view2131299345.setOnClickListener(null);
    view2131299345 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
