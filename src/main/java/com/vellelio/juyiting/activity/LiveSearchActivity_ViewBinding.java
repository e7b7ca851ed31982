/*
 * Binds the search screen's views into LiveSearchActivity's fields and sends clicks on the cancel
 * text and the delete-history icon to its onViewClicked, which switches on the view id. Any lookup
 * throws when a view is missing or has the wrong type. unbind clears the six fields, then detaches
 * both listeners through references kept here, and throws if it is called a second time.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.WrapLayout;

public class LiveSearchActivity_ViewBinding implements Unbinder {
  private LiveSearchActivity target;

  private View tvCancelView;

  private View ivDeleteHistoryView;

  @UiThread
  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSearchActivity_ViewBinding(final LiveSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a quick double tap triggers only one call, for example one finish or one
    // delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHistoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_history_layout, "field 'rlHistoryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wrapLayoutHistory = Utils.findRequiredViewAsType(source, R.id.wrap_layout_history, "field 'wrapLayoutHistory'", WrapLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchActivity target = this.target;
    // Once target is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.rlHistoryLayout = null;
    target.ivDeleteHistory = null;
    target.wrapLayoutHistory = null;
    target.rvContent = null;

    // Removing the listeners releases the handlers that still reference the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
