/*
 * Connects SearchActivity's annotated fields and its onClick handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the matching field, and sends clicks on the
 * category label, the delete-history icon and the cancel button to target.onClick. unbind reverses
 * this by clearing the fields and removing the listeners. The one-argument constructor searches
 * the window's decor view as the root.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.vellelio.juyiting.widget.WrapLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewSelectTv;

  private View viewDeleteHistory;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'mSelectTv' and method 'onClick'");
    target.mSelectTv = Utils.castView(view, R.id.select_tv, "field 'mSelectTv'", TextView.class);
    viewSelectTv = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just accepted, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'mDeleteIV' and method 'onClick'");
    target.mDeleteIV = Utils.castView(view, R.id.iv_delete_history, "field 'mDeleteIV'", ImageView.class);
    viewDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWrapLayoutHistory = Utils.findRequiredViewAsType(source, R.id.wrap_layout_history, "field 'mWrapLayoutHistory'", WrapLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mHistoryRL = Utils.findRequiredViewAsType(source, R.id.rl_history_layout, "field 'mHistoryRL'", RelativeLayout.class);
    target.mNormalLL = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'mNormalLL'", LinearLayout.class);
    target.mNothingView = Utils.findRequiredView(source, R.id.nothing_search_layout, "field 'mNothingView'");
    // The cancel button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws; target is cleared before anything else, so bindings count as gone
    // from that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSelectTv = null;
    target.mDeleteIV = null;
    target.mWrapLayoutHistory = null;
    target.mRvContent = null;
    target.mHistoryRL = null;
    target.mNormalLL = null;
    target.mNothingView = null;

    // Removing the listeners drops their reference to the activity held through target.
    viewSelectTv.setOnClickListener(null);
    viewSelectTv = null;
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
