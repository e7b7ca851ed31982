/*
 * Connects the activity's annotated fields to views found under a source view and routes clicks on
 * eight of them to the activity's onViewClicked. The constructor looks up and assigns all nineteen
 * fields and keeps the clickable views in its own fields. unbind reverses this: it nulls the
 * activity's fields, detaches the eight listeners, and can run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * One instance serves one activity; it holds the activity from construction until unbind.
 */
public class AppraiserHelpKampoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private AppraiserHelpKampoActivity target;

  /**
   * This field and the seven below each hold one clickable view, kept only so unbind can remove
   * its listener.
   */
  private View view2131296593;

  private View view2131297371;

  private View view2131297372;

  private View view2131297481;

  private View view2131297039;

  private View view2131299204;

  private View view2131299200;

  private View view2131299201;

  @UiThread
  public AppraiserHelpKampoActivity_ViewBinding(AppraiserHelpKampoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiserHelpKampoActivity_ViewBinding(final AppraiserHelpKampoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the requested type. The description
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Clickable views are looked up and cast in two steps so the same View can fill the field,
    // receive a listener, and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_result_true, "field 'tvResultTrue' and method 'onViewClicked'");
    target.tvResultTrue = Utils.castView(view, R.id.tv_result_true, "field 'tvResultTrue'", TextView.class);
    view2131299204 = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the single onViewClicked, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_false, "field 'tvResultFalse' and method 'onViewClicked'");
    target.tvResultFalse = Utils.castView(view, R.id.tv_result_false, "field 'tvResultFalse'", TextView.class);
    view2131299200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_other, "field 'tvResultOther' and method 'onViewClicked'");
    target.tvResultOther = Utils.castView(view, R.id.tv_result_other, "field 'tvResultOther'", TextView.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVoiceButton = Utils.findRequiredViewAsType(source, R.id.iv_voice_button, "field 'ivVoiceButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_voice_layout, "field 'flVoiceLayout' and method 'onViewClicked'");
    target.flVoiceLayout = Utils.castView(view, R.id.fl_voice_layout, "field 'flVoiceLayout'", FrameLayout.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onViewClicked'");
    target.ivDeleteVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommentVoice = Utils.findRequiredViewAsType(source, R.id.rl_comment_voice, "field 'rlCommentVoice'", RelativeLayout.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'", ImageView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommentText = Utils.findRequiredViewAsType(source, R.id.rl_comment_text, "field 'rlCommentText'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yuyin, "field 'ivYuyin' and method 'onViewClicked'");
    target.ivYuyin = Utils.castView(view, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiserHelpKampoActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before any fields are cleared.
    this.target = null;

    // After this point, activity code that touches these fields gets null.
    target.toolbar = null;
    target.rvImage = null;
    target.tvQuestion = null;
    target.tvType = null;
    target.tvResultTrue = null;
    target.tvResultFalse = null;
    target.tvResultOther = null;
    target.ivVoiceButton = null;
    target.flVoiceLayout = null;
    target.tvVoiceTime = null;
    target.ivDeleteVoice = null;
    target.rlCommentVoice = null;
    target.tvCommentText = null;
    target.ivDeleteText = null;
    target.rlCommentText = null;
    target.ivYuyin = null;
    target.etComment = null;
    target.btnComment = null;
    target.inputLayout = null;

    // Removing the listeners stops the views from keeping this object, and through it the
    // activity, reachable.
    view2131299204.setOnClickListener(null);
    view2131299204 = null;
    view2131299200.setOnClickListener(null);
    view2131299200 = null;
    view2131299201.setOnClickListener(null);
    view2131299201 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
