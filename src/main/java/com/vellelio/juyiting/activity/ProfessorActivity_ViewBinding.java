/*
 * Connects ProfessorActivity's @BindView fields to the views of its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the search root; the two-argument
 * one looks up each id under that root and casts it to the field's type. unbind nulls every field
 * it set along with the stored target, so it can run once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SixImageView;

public class ProfessorActivity_ViewBinding implements Unbinder {
  private ProfessorActivity target;

  @UiThread
  public ProfessorActivity_ViewBinding(ProfessorActivity target) {
    // The layout must already be set, since the lookups below search the decor view; the activity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorActivity_ViewBinding(ProfessorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field; mSwipeRefreshLayout is not listed because the activity finds it itself.
    target.kampoCommentFramelayout = Utils.findRequiredViewAsType(source, R.id.kampo_friend_comment_layout, "field 'kampoCommentFramelayout'", FrameLayout.class);
    target.kampoCommentText = Utils.findRequiredViewAsType(source, R.id.kampo_friend_comment_text, "field 'kampoCommentText'", TextView.class);
    target.kampoHistoryayout = Utils.findRequiredViewAsType(source, R.id.kampo_history_layout, "field 'kampoHistoryayout'", FrameLayout.class);
    target.professorMoreLayout = Utils.findRequiredViewAsType(source, R.id.professor_more_layout, "field 'professorMoreLayout'", FrameLayout.class);
    target.professorDetailText = Utils.findRequiredViewAsType(source, R.id.professor_detail_text, "field 'professorDetailText'", TextView.class);
    target.professorImageLayout = Utils.findRequiredViewAsType(source, R.id.professor_image_layout, "field 'professorImageLayout'", SixImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recomment_recycle, "field 'recyclerView'", RecyclerView.class);
    target.registerKampoButton = Utils.findRequiredViewAsType(source, R.id.left_image_button, "field 'registerKampoButton'", ImageView.class);
    target.sendKampoButton = Utils.findRequiredViewAsType(source, R.id.right_image_button, "field 'sendKampoButton'", ImageView.class);
    target.kampoCountText = Utils.findRequiredViewAsType(source, R.id.kampo_count_view, "field 'kampoCountText'", TextView.class);
    target.fansCountText = Utils.findRequiredViewAsType(source, R.id.fans_count_view, "field 'fansCountText'", TextView.class);
    target.kampoGoodCommentText = Utils.findRequiredViewAsType(source, R.id.comment_count_view, "field 'kampoGoodCommentText'", TextView.class);
    target.starButton = Utils.findRequiredViewAsType(source, R.id.star_button, "field 'starButton'", RadioButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    // Resolves to the expert's avatar on the page, since the praise list has no rows when binding
    // happens; the same id inside rows is handled by the adapter's child click listener.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", TextView.class);
    target.tittleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tittleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    target.kampoCommentFramelayout = null;
    target.kampoCommentText = null;
    target.kampoHistoryayout = null;
    target.professorMoreLayout = null;
    target.professorDetailText = null;
    target.professorImageLayout = null;
    target.recyclerView = null;
    target.registerKampoButton = null;
    target.sendKampoButton = null;
    target.kampoCountText = null;
    target.fansCountText = null;
    target.kampoGoodCommentText = null;
    target.starButton = null;
    target.backButton = null;
    target.avatarView = null;
    target.nameView = null;
    target.categoryView = null;
    target.tittleView = null;
  }
}
