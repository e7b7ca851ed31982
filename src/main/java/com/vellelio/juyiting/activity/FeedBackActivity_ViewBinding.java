/*
 * Connects FeedBackActivity's view fields to its layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. unbind later clears the same seven
 * fields and detaches the activity.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when a view with this id is missing
    // or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'mEditText'", EditText.class);
    target.mEditCount = Utils.findRequiredViewAsType(source, R.id.feedback_edit_count, "field 'mEditCount'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.feedback_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_photo_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgCount = Utils.findRequiredViewAsType(source, R.id.feedback_img_count, "field 'mImgCount'", TextView.class);
    target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.commit_feedback_btn, "field 'mCommitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws. target is cleared first, so this binding cannot touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEditText = null;
    target.mEditCount = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
    target.mImgCount = null;
    target.mCommitBtn = null;
  }
}
