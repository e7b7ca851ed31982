/*
 * Connects StickTopAcctivity's annotated fields and its click handler to the views of its layout,
 * and disconnects them again. The constructor looks up each id under a source view and assigns the
 * cast view to the matching target field. For the six clickable ids it also keeps the view and
 * attaches a listener that forwards to onViewClicked. unbind can succeed only once: it nulls the
 * target fields, removes those listeners and drops its own references.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class StickTopAcctivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private StickTopAcctivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * have been cleared.
   */
  private View viewIvReturn;

  private View viewTvTopInst;

  private View viewTvTopRanking;

  private View viewTvTopMy;

  private View viewIvIconDown;

  private View viewTvSelectTop;

  @UiThread
  public StickTopAcctivity_ViewBinding(StickTopAcctivity target) {
    // Uses the window's decor view as the source, so ids are looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickTopAcctivity_ViewBinding(final StickTopAcctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, and castView fails if the
    // view has the wrong type, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_inst, "field 'tvTopInst' and method 'onViewClicked'");
    target.tvTopInst = Utils.castView(view, R.id.tv_top_inst, "field 'tvTopInst'", TextView.class);
    viewTvTopInst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_ranking, "field 'tvTopRanking' and method 'onViewClicked'");
    target.tvTopRanking = Utils.castView(view, R.id.tv_top_ranking, "field 'tvTopRanking'", TextView.class);
    viewTvTopRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Indicator bars are bound without a cast because the fields are plain View; onRefresh reads
    // viewTopRanking's visibility.
    target.viewTopRanking = Utils.findRequiredView(source, R.id.view_top_ranking, "field 'viewTopRanking'");
    view = Utils.findRequiredView(source, R.id.tv_top_my, "field 'tvTopMy' and method 'onViewClicked'");
    target.tvTopMy = Utils.castView(view, R.id.tv_top_my, "field 'tvTopMy'", TextView.class);
    viewTvTopMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTopMy = Utils.findRequiredView(source, R.id.view_top_my, "field 'viewTopMy'");
    // Views that are not clickable are looked up and cast in one step, with no listener.
    target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_down, "field 'ivIconDown' and method 'onViewClicked'");
    target.ivIconDown = Utils.castView(view, R.id.iv_icon_down, "field 'ivIconDown'", ImageView.class);
    viewIvIconDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTopRanking = Utils.findRequiredViewAsType(source, R.id.rv_top_ranking, "field 'rvTopRanking'", RecyclerView.class);
    target.rvTopMy = Utils.findRequiredViewAsType(source, R.id.rv_top_my, "field 'rvTopMy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_top, "field 'tvSelectTop' and method 'onViewClicked'");
    target.tvSelectTop = Utils.castView(view, R.id.tv_select_top, "field 'tvSelectTop'", TextView.class);
    viewTvSelectTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field through a local copy makes any second call throw instead of nulling the
    // fields again.
    StickTopAcctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTopInst = null;
    target.tvTopRanking = null;
    target.viewTopRanking = null;
    target.tvTopMy = null;
    target.viewTopMy = null;
    target.ivIconTime = null;
    target.tvShowTime = null;
    target.ivIconDown = null;
    target.rvTopRanking = null;
    target.rvTopMy = null;
    target.refreshLayout = null;
    target.tvSelectTop = null;
    target.titleTv = null;

    // Listeners are removed through the views kept here, because the target's fields are already
    // null.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvTopInst.setOnClickListener(null);
    viewTvTopInst = null;
    viewTvTopRanking.setOnClickListener(null);
    viewTvTopRanking = null;
    viewTvTopMy.setOnClickListener(null);
    viewTvTopMy = null;
    viewIvIconDown.setOnClickListener(null);
    viewIvIconDown = null;
    viewTvSelectTop.setOnClickListener(null);
    viewTvSelectTop = null;
  }
}
