/*
 * Binds the views of the coupon-creation screen into the fields of an AddCouponActivity and routes
 * clicks from seven of them to its single onViewClicked method. The constructor looks up each view
 * by id under a root view, checks its type and stores it in the activity. For each clickable view
 * it also keeps the view in a private field, so unbind can detach the listener. The activity's
 * layout must be in place before construction, and unbind may run only once: a second call throws
 * IllegalStateException.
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

public class AddCouponActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private AddCouponActivity target;

  /**
   * Each of the seven fields ending in "Click" holds a view that received a listener, so unbind
   * can remove it without going through the activity's fields, which unbind nulls first.
   */
  private View rlUnconditionalClick;

  private View rlConditionalClick;

  private View startTimeClick;

  private View endTimeClick;

  private View tvCreateClick;

  private View rlTimeClick;

  private View rlClickEffectiveTimeClick;

  /**
   * Searches the window's decor view, so the activity must already have set its content view or
   * the required lookups fail.
   */
  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field descriptions are used only in the exception message thrown when an id is
   * missing or the view has an unexpected type.
   */
  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, between its lookup and the cast into the
    // activity's field.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEdtMoney'", EditText.class);
    target.mLlSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mEdtLimitCount = Utils.findRequiredViewAsType(source, R.id.edt_limit_count, "field 'mEdtLimitCount'", EditText.class);
    target.mIvUnconditional = Utils.findRequiredViewAsType(source, R.id.iv_unconditional, "field 'mIvUnconditional'", ImageView.class);
    // Clickable views are fetched untyped first and cast separately, so the same View reference
    // can be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_unconditional, "field 'mRlUnconditional' and method 'onViewClicked'");
    target.mRlUnconditional = Utils.castView(view, R.id.rl_unconditional, "field 'mRlUnconditional'", RelativeLayout.class);
    rlUnconditionalClick = view;
    // Each listener forwards the clicked view to the same target.onViewClicked, so that method
    // must tell the seven views apart by id; the debouncing base class filters out clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtLimitMoney = Utils.findRequiredViewAsType(source, R.id.edt_limit_money, "field 'mEdtLimitMoney'", EditText.class);
    target.mIvConditional = Utils.findRequiredViewAsType(source, R.id.iv_conditional, "field 'mIvConditional'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_conditional, "field 'mRlConditional' and method 'onViewClicked'");
    target.mRlConditional = Utils.castView(view, R.id.rl_conditional, "field 'mRlConditional'", RelativeLayout.class);
    rlConditionalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time texts are clickable themselves, while their surrounding layouts are
    // only stored as fields.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'mStartLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'mEndLayout'", RelativeLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mEdtEffectiveTime = Utils.findRequiredViewAsType(source, R.id.edt_effective_time, "field 'mEdtEffectiveTime'", EditText.class);
    target.mEdtCirculation = Utils.findRequiredViewAsType(source, R.id.edt_circulation, "field 'mEdtCirculation'", EditText.class);
    // The create button goes through the same shared handler as the option rows and time fields.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onViewClicked'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    tvCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlEffectiveTime = Utils.findRequiredViewAsType(source, R.id.rl_effective_time, "field 'mRlEffectiveTime'", RelativeLayout.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'mRlTime' and method 'onViewClicked'");
    target.mRlTime = Utils.castView(view, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    rlTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.iv_effective_time, "field 'mIvEffectiveTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_click_effective_time, "field 'mRlClickEffectiveTime' and method 'onViewClicked'");
    target.mRlClickEffectiveTime = Utils.castView(view, R.id.rl_click_effective_time, "field 'mRlClickEffectiveTime'", RelativeLayout.class);
    rlClickEffectiveTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears every view field on the activity, then detaches and drops the
   * seven stored click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails this binding counts as
    // unbound.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mToolbar = null;
    target.mEdtName = null;
    target.mEdtMoney = null;
    target.mLlSingle = null;
    target.mEdtLimitCount = null;
    target.mIvUnconditional = null;
    target.mRlUnconditional = null;
    target.mEdtLimitMoney = null;
    target.mIvConditional = null;
    target.mRlConditional = null;
    target.mStartTime = null;
    target.mStartLayout = null;
    target.mEndTime = null;
    target.mEndLayout = null;
    target.mLlTime = null;
    target.mEdtEffectiveTime = null;
    target.mEdtCirculation = null;
    target.mTvCreate = null;
    target.mRlEffectiveTime = null;
    target.mIvTime = null;
    target.mRlTime = null;
    target.mIvEffectiveTime = null;
    target.mRlClickEffectiveTime = null;

    // The anonymous listeners capture the final target parameter, so while they stay attached each
    // view keeps a reference to the activity.
    rlUnconditionalClick.setOnClickListener(null);
    rlUnconditionalClick = null;
    rlConditionalClick.setOnClickListener(null);
    rlConditionalClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    tvCreateClick.setOnClickListener(null);
    tvCreateClick = null;
    rlTimeClick.setOnClickListener(null);
    rlTimeClick = null;
    rlClickEffectiveTimeClick.setOnClickListener(null);
    rlClickEffectiveTimeClick = null;
  }
}
