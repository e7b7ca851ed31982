/*
 * Connects PostCardActivity's view fields to views found by id in its layout, and clears them on
 * unbind. Each lookup finds a required id under the given root and casts it to the field's type;
 * the quoted field name appears in the error raised when the view is missing or has the wrong
 * type. unbind can run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.YFToolbar;

public class PostCardActivity_ViewBinding implements Unbinder {
  private PostCardActivity target;

  @UiThread
  public PostCardActivity_ViewBinding(PostCardActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCardActivity_ViewBinding(PostCardActivity target, View source) {
    this.target = target;

    // All seven ids are required, so a layout lacking any one of them fails here rather than
    // leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_post_card_title, "field 'mToolbar'", YFToolbar.class);
    target.postCardTitleName = Utils.findRequiredViewAsType(source, R.id.post_card_title_name, "field 'postCardTitleName'", CustomEditLayout.class);
    target.postCardContentEdit = Utils.findRequiredViewAsType(source, R.id.post_card_content_edit, "field 'postCardContentEdit'", EditText.class);
    target.mPicSelectrecyclerView = Utils.findRequiredViewAsType(source, R.id.treasure_pic_recycle_view, "field 'mPicSelectrecyclerView'", PicSelectRecycleView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivSelectTop = Utils.findRequiredViewAsType(source, R.id.iv_select_top, "field 'ivSelectTop'", ImageView.class);
    target.insetLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'insetLayout'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCardActivity target = this.target;
    // Guard against a second unbind: the target is dropped just below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbind.
    target.mToolbar = null;
    target.postCardTitleName = null;
    target.postCardContentEdit = null;
    target.mPicSelectrecyclerView = null;
    target.tvSelectType = null;
    target.ivSelectTop = null;
    target.insetLayout = null;
  }
}
