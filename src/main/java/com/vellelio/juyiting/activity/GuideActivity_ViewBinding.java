/*
 * Connects GuideActivity's annotated fields to views found by id under a root view and gives each
 * bound view a debounced click listener that forwards to onViewClicked. The binding keeps its own
 * reference to each view so that unbind can detach the listeners and clear the activity's fields
 * afterwards.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private GuideActivity target;

  /**
   * Private copies of the bound views, kept only so unbind can remove their click listeners after
   * the target's fields are nulled.
   */
  private View mInViewpagerView;
  private View mBtLoginView;
  private View mBtNextView;
  private View mInLlView;
  private View mIvLightDotsView;
  private View mRlDotsView;
  private View mActivityGuideView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.in_viewpager, "field 'mInViewpager' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ViewPager, before
    // assigning it.
    target.mInViewpager = Utils.castView(view, R.id.in_viewpager, "field 'mInViewpager'", ViewPager.class);
    mInViewpagerView = view;
    // Debouncing drops a quick repeated tap, so onViewClicked cannot fire twice for one double
    // press, which matters for buttons that start activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onViewClicked'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", TextView.class);
    mBtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    mBtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_ll, "field 'mInLl' and method 'onViewClicked'");
    target.mInLl = Utils.castView(view, R.id.in_ll, "field 'mInLl'", LinearLayout.class);
    mInLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_dots, "field 'mIvLightDots' and method 'onViewClicked'");
    target.mIvLightDots = Utils.castView(view, R.id.iv_light_dots, "field 'mIvLightDots'", ImageView.class);
    mIvLightDotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dots, "field 'mRlDots' and method 'onViewClicked'");
    target.mRlDots = Utils.castView(view, R.id.rl_dots, "field 'mRlDots'", RelativeLayout.class);
    mRlDotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_guide, "field 'mActivityGuide' and method 'onViewClicked'");
    target.mActivityGuide = Utils.castView(view, R.id.activity_guide, "field 'mActivityGuide'", RelativeLayout.class);
    mActivityGuideView = view;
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
    GuideActivity target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the instance counts as unbound even if a later step
    // fails.
    this.target = null;

    target.mInViewpager = null;
    target.mBtLogin = null;
    target.mBtNext = null;
    target.mInLl = null;
    target.mIvLightDots = null;
    target.mRlDots = null;
    target.mActivityGuide = null;

    // Listeners are removed here because they capture target and would otherwise keep the activity
    // reachable from its views.
    mInViewpagerView.setOnClickListener(null);
    mInViewpagerView = null;
    mBtLoginView.setOnClickListener(null);
    mBtLoginView = null;
    mBtNextView.setOnClickListener(null);
    mBtNextView = null;
    mInLlView.setOnClickListener(null);
    mInLlView = null;
    mIvLightDotsView.setOnClickListener(null);
    mIvLightDotsView = null;
    mRlDotsView.setOnClickListener(null);
    mRlDotsView = null;
    mActivityGuideView.setOnClickListener(null);
    mActivityGuideView = null;
  }
}
