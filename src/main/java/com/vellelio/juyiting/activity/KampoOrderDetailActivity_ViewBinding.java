/*
 * Connects each bound field of KampoOrderDetailActivity to the view with its id and sends clicks
 * on the voice frame and the action button to onViewClicked. unbind reverses this: it clears the
 * fields and detaches both listeners.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Keeps the target and the two clickable views so unbind can detach their listeners.
 */
public class KampoOrderDetailActivity_ViewBinding implements Unbinder {
  private KampoOrderDetailActivity target;

  private View viewFlVoice;

  private View viewTvCommit;

  @UiThread
  public KampoOrderDetailActivity_ViewBinding(KampoOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KampoOrderDetailActivity_ViewBinding(final KampoOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails at bind time, and the description string
    // names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvRequestDesc = Utils.findRequiredViewAsType(source, R.id.tv_request_desc, "field 'tvRequestDesc'", TextView.class);
    target.tvStyleDesc = Utils.findRequiredViewAsType(source, R.id.tv_style_desc, "field 'tvStyleDesc'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'tvTimeDesc'", TextView.class);
    target.tvProfessorDesc = Utils.findRequiredViewAsType(source, R.id.tv_professor_desc, "field 'tvProfessorDesc'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Fetched first as a plain View because it needs both a field assignment and a click listener.
    view = Utils.findRequiredView(source, R.id.fl_voice, "field 'flVoice' and method 'onViewClicked'");
    target.flVoice = Utils.castView(view, R.id.fl_voice, "field 'flVoice'", FrameLayout.class);
    viewFlVoice = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.tvResultText = Utils.findRequiredViewAsType(source, R.id.tv_result_text, "field 'tvResultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlProfessor = Utils.findRequiredViewAsType(source, R.id.rl_professor, "field 'rlProfessor'", RelativeLayout.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    // viewProfessor is only a divider, so it is kept as a plain View.
    target.viewProfessor = Utils.findRequiredView(source, R.id.view_professor, "field 'viewProfessor'");
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.rlPayStype = Utils.findRequiredViewAsType(source, R.id.rl_pay_stype, "field 'rlPayStype'", RelativeLayout.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KampoOrderDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvImage = null;
    target.tvRequestDesc = null;
    target.tvStyleDesc = null;
    target.tvPriceDesc = null;
    target.tvTimeDesc = null;
    target.tvProfessorDesc = null;
    target.tvResultDesc = null;
    target.ivVoice = null;
    target.flVoice = null;
    target.tvAudioTime = null;
    target.tvResultText = null;
    target.tvCommit = null;
    target.rlProfessor = null;
    target.rlResult = null;
    target.viewProfessor = null;
    target.llVoice = null;
    target.rlPayStype = null;
    target.tvPayDesc = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    viewFlVoice.setOnClickListener(null);
    viewFlVoice = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
