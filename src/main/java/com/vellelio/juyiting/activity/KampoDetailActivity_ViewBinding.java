/*
 * Looks up the views of the detail screen in a root view and stores each in a field of
 * KampoDetailActivity, then routes back-button clicks to the activity's onViewClicked. The
 * two-argument constructor does all the work: each required view is looked up by id and type,
 * while the back button is optional. unbind() reverses this, clearing every view field and the
 * click listener, and may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class KampoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and a null value is how a second unbind() is
   * detected.
   */
  private KampoDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener; stays null when the layout has no
   * back_button.
   */
  private View backButtonView;

  @UiThread
  public KampoDetailActivity_ViewBinding(KampoDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoDetailActivity_ViewBinding(final KampoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error; a layout change can therefore break this constructor
    // for any of these fields.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.detailFreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_fresh_layout, "field 'detailFreshLayout'", SwipeRefreshLayout.class);
    target.see_comment_layout = Utils.findRequiredViewAsType(source, R.id.see_comment_layout, "field 'see_comment_layout'", ConstraintLayout.class);
    target.professor_avatar_view = Utils.findRequiredViewAsType(source, R.id.professor_avatar_view, "field 'professor_avatar_view'", ImageView.class);
    target.avatar_view = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatar_view'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'tvComment'", TextView.class);
    target.professor_name_view = Utils.findRequiredViewAsType(source, R.id.professor_name_view, "field 'professor_name_view'", TextView.class);
    target.name_view = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'name_view'", TextView.class);
    target.result_image = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'result_image'", ImageView.class);
    target.result_text_view = Utils.findRequiredViewAsType(source, R.id.result_text_view, "field 'result_text_view'", TextView.class);
    target.result_text_layout = Utils.findRequiredViewAsType(source, R.id.result_text_layout, "field 'result_text_layout'", FrameLayout.class);
    target.result_voice_layout = Utils.findRequiredViewAsType(source, R.id.result_voice_layout, "field 'result_voice_layout'", FrameLayout.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", FrameLayout.class);
    target.voice_button = Utils.findRequiredViewAsType(source, R.id.voice_button, "field 'voice_button'", ImageView.class);
    target.mAudioRecTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'mAudioRecTime'", TextView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.comment_buttom = Utils.findRequiredViewAsType(source, R.id.comment_buttom, "field 'comment_buttom'", Button.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.comment_imput_view, "field 'etInput'", EditText.class);
    target.recomment_recycler = Utils.findRequiredViewAsType(source, R.id.recomment_recycler, "field 'recomment_recycler'", RecyclerView.class);
    target.see_result_text = Utils.findRequiredViewAsType(source, R.id.see_result_text, "field 'see_result_text'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Plain findViewById is used here instead of a required lookup, so a layout without
    // back_button is accepted and simply gets no click handling.
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      backButtonView = view;
      // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double
      // tap reaches the activity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed on, so onViewClicked can branch on its id.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoDetailActivity target = this.target;
    // A second unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so after this point the binding counts as released even
    // though the activity fields are still being reset.
    this.target = null;

    // After unbind() every bound field reads null, so activity code that runs later must not touch
    // these views.
    target.topbar = null;
    target.detailFreshLayout = null;
    target.see_comment_layout = null;
    target.professor_avatar_view = null;
    target.avatar_view = null;
    target.tvDate = null;
    target.tvComment = null;
    target.professor_name_view = null;
    target.name_view = null;
    target.result_image = null;
    target.result_text_view = null;
    target.result_text_layout = null;
    target.result_voice_layout = null;
    target.voice_layout = null;
    target.voice_button = null;
    target.mAudioRecTime = null;
    target.comment_layout = null;
    target.comment_buttom = null;
    target.etInput = null;
    target.recomment_recycler = null;
    target.see_result_text = null;
    target.arrow = null;
    target.input_layout = null;
    target.llItem = null;

    // Guarded because the back button may never have been found in the constructor.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
