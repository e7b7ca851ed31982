/*
 * Binds PostDetailActivity's fields to the views in its layout and sends taps on the send label to
 * onViewClicked. Each field is looked up as a required view and cast to its type, so a missing id
 * fails during construction. unbind nulls the fields and removes the click listener, and throws if
 * it is called twice.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed on this view.
   */
  private View tvSendView;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommunityItemComment = Utils.findRequiredViewAsType(source, R.id.community_item_comment, "field 'mCommunityItemComment'", CheckBox.class);
    target.mCommunityItemLike = Utils.findRequiredViewAsType(source, R.id.community_item_like, "field 'mCommunityItemLike'", CheckBox.class);
    // tv_send is both a field and a click target, so the view is looked up untyped once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.comment_buttom, "field 'etComment'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // The target is cleared just below, so a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecyclerView = null;
    target.mCommunityItemComment = null;
    target.mCommunityItemLike = null;
    target.tvSend = null;
    target.etComment = null;
    target.swipeRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
