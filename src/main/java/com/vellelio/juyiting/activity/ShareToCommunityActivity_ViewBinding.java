/*
 * Binds ShareToCommunityActivity's annotated view fields to their layout views and routes clicks
 * on the category text view to onViewClicked; unbind reverses every assignment and detaches the
 * click listener.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShareToCommunityActivity_ViewBinding implements Unbinder {
  private ShareToCommunityActivity target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the target's fields have
   * been nulled.
   */
  private View view7f080115;

  @UiThread
  public ShareToCommunityActivity_ViewBinding(ShareToCommunityActivity target) {
    // Uses the window's decor view as the root for searching by id, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToCommunityActivity_ViewBinding(final ShareToCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field that appears in the error raised when the id is
    // missing or the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mEdtPostContent = Utils.findRequiredViewAsType(source, R.id.edt_post_content, "field 'mEdtPostContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType' and method 'onViewClicked'");
    target.mTvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    view7f080115 = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has
    // finished, so a double tap opens the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCbSelectSync = Utils.findRequiredViewAsType(source, R.id.cb_select_sync, "field 'mCbSelectSync'", CheckBox.class);
    target.mPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'mPhotoRecyclerview'", RecyclerView.class);
    target.mLlPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'mLlPhotos'", LinearLayout.class);
    target.mRlSync = Utils.findRequiredViewAsType(source, R.id.rl_sync, "field 'mRlSync'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToCommunityActivity target = this.target;
    // A second unbind fails instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtPostContent = null;
    target.mTvSelectType = null;
    target.mCbSelectSync = null;
    target.mPhotoRecyclerview = null;
    target.mLlPhotos = null;
    target.mRlSync = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
  }
}
