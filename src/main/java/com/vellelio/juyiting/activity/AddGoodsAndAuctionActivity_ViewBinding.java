/*
 * Wires the views of the goods-and-auction screen into the activity's fields. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it. It also
 * attaches a debounced click listener to the confirm text that forwards clicks to onViewClicked.
 * unbind reverses all of this, and a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AddGoodsAndAuctionActivity_ViewBinding implements Unbinder {
  private AddGoodsAndAuctionActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm view.
   */
  private View view2131755550;

  @UiThread
  public AddGoodsAndAuctionActivity_ViewBinding(AddGoodsAndAuctionActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsAndAuctionActivity_ViewBinding(final AddGoodsAndAuctionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so a layout
    // change surfaces here instead of as a later null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131755550 = view;
    // The debouncing listener ignores repeated taps that arrive while an earlier click is still
    // being handled.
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
    AddGoodsAndAuctionActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.rlSearch = null;
    target.tabSegment = null;
    target.viewPager = null;
    target.tvConfirm = null;

    // Removing the listener drops its reference to the activity, since the listener calls back
    // into target.
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
  }
}
