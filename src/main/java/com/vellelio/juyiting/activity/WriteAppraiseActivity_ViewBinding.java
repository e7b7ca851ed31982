/*
 * Connects WriteAppraiseActivity's bound fields to the views in its window and wires the clickable
 * ones to onViewClicked. The constructor looks up each view by id and stops with an error if a
 * required view is missing or has the wrong type. It also keeps a private reference to every view
 * that gets a click listener. unbind reverses all of this: it nulls the activity's fields,
 * detaches those listeners and drops the references, and it can be called only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class WriteAppraiseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private WriteAppraiseActivity target;

  /**
   * Each of these seven fields holds one view that received a click listener, so unbind can detach
   * it later.
   */
  private View view2131297444;

  private View view2131297446;

  private View view2131297445;

  private View view2131297451;

  private View view2131297453;

  private View view2131297452;

  private View view2131299250;

  @UiThread
  public WriteAppraiseActivity_ViewBinding(WriteAppraiseActivity target) {
    // Using the window's decor view as the source lets lookups reach any view in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteAppraiseActivity_ViewBinding(final WriteAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is
    // missing; castView raises one too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_serve_bad, "field 'ivServeBad' and method 'onViewClicked'");
    target.ivServeBad = Utils.castView(view, R.id.iv_serve_bad, "field 'ivServeBad'", ImageView.class);
    view2131297444 = view;
    // The debouncing listener ignores clicks arriving right after an earlier one, so a double tap
    // runs onViewClicked once, with the clicked view whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast, store and listener steps repeat for each remaining clickable view.
    view = Utils.findRequiredView(source, R.id.iv_serve_nor, "field 'ivServeNor' and method 'onViewClicked'");
    target.ivServeNor = Utils.castView(view, R.id.iv_serve_nor, "field 'ivServeNor'", ImageView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serve_good, "field 'ivServeGood' and method 'onViewClicked'");
    target.ivServeGood = Utils.castView(view, R.id.iv_serve_good, "field 'ivServeGood'", ImageView.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_bad, "field 'ivSpeedBad' and method 'onViewClicked'");
    target.ivSpeedBad = Utils.castView(view, R.id.iv_speed_bad, "field 'ivSpeedBad'", ImageView.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_nor, "field 'ivSpeedNor' and method 'onViewClicked'");
    target.ivSpeedNor = Utils.castView(view, R.id.iv_speed_nor, "field 'ivSpeedNor'", ImageView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed_good, "field 'ivSpeedGood' and method 'onViewClicked'");
    target.ivSpeedGood = Utils.castView(view, R.id.iv_speed_good, "field 'ivSpeedGood'", ImageView.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference.
    target.cbHindName = Utils.findRequiredViewAsType(source, R.id.cb_hind_name, "field 'cbHindName'", CheckBox.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", LinearLayout.class);
    // Submit clicks also reach onViewClicked, which sends them on to toSubmit by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteAppraiseActivity target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so using them after unbind throws
    // NullPointerException.
    target.ivServeBad = null;
    target.ivServeNor = null;
    target.ivServeGood = null;
    target.ivSpeedBad = null;
    target.ivSpeedNor = null;
    target.ivSpeedGood = null;
    target.cbHindName = null;
    target.tvChat = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.goodsLl = null;
    target.mToolbar = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131299250.setOnClickListener(null);
    view2131299250 = null;
  }
}
