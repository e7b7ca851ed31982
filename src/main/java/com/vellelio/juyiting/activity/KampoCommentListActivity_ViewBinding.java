/*
 * Fills the nine view fields of a KampoCommentListActivity from its layout and sends clicks on
 * rl_my and tv_other to onViewClicked. unbind clears those fields and listeners again.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class KampoCommentListActivity_ViewBinding implements Unbinder {
  private KampoCommentListActivity target;

  /**
   * Views kept only so unbind can remove their click listeners: the first is rl_my, the second is
   * tv_other.
   */
  private View view2131298388;

  private View view2131299146;

  @UiThread
  public KampoCommentListActivity_ViewBinding(KampoCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoCommentListActivity_ViewBinding(final KampoCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when a view is missing or of the wrong type, and the quoted
    // description names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.viewMy = Utils.findRequiredView(source, R.id.view_my, "field 'viewMy'");
    // rl_my fills a field and also carries the click handler, so the found view is cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "other" click is bound to the TextView, not to rl_other, matching the ids in the
    // activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131299146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoCommentListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvMy = null;
    target.viewMy = null;
    target.rlMy = null;
    target.tvOther = null;
    target.viewOther = null;
    target.rlOther = null;
    target.rvMy = null;
    target.rvOther = null;

    // These are dereferenced without null checks. This relies on the constructor having required
    // both views.
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
    view2131299146.setOnClickListener(null);
    view2131299146 = null;
  }
}
