/*
 * Connects SelectPostTopAcctivity's view fields to views in its layout and sends taps on the
 * confirm text to the activity's onViewClicked, then reverses all of this in unbind. The
 * constructor finds each required view by id and casts it, so a missing view or a wrong type fails
 * at bind time. The confirm view is also stored here so its listener can still be detached after
 * the target reference is cleared.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SelectPostTopAcctivity_ViewBinding implements Unbinder {
  private SelectPostTopAcctivity target;

  private View view2131298984;

  @UiThread
  public SelectPostTopAcctivity_ViewBinding(SelectPostTopAcctivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPostTopAcctivity_ViewBinding(final SelectPostTopAcctivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept so unbind can remove the listener without going through the target.
    view2131298984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPostTopAcctivity target = this.target;
    // A binding can be cleared once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvConfirm = null;
    target.swipeRefreshLayout = null;
    target.mToolbar = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
