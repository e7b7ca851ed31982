package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Links KampoAppraiseActivity's annotated fields and its submit click to views found under a root
 * view, and clears them again in unbind. Binding fails fast when a required view id is missing
 * from the layout.
 */
public class KampoAppraiseActivity_ViewBinding implements Unbinder {
  private KampoAppraiseActivity target;

  private View tvCommitView;

  @UiThread
  public KampoAppraiseActivity_ViewBinding(KampoAppraiseActivity target) {
    // Searches the whole window, so setContentView must already have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoAppraiseActivity_ViewBinding(final KampoAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_comment_tip, "field 'tvCommentTip'", TextView.class);
    // Looks the view up once and keeps it both as the field and in tvCommitView, so unbind can
    // remove the click listener later.
    target.tvCommit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'"), R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap on
    // submit does not send the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoAppraiseActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etContent = null;
    target.tvCommentTip = null;
    target.tvCommit = null;
    target.ratingBar = null;

    // Removing the listener drops its reference to the activity, so the view cannot keep it alive.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
