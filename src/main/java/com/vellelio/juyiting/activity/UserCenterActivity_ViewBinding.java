/*
 * Looks up the views of a UserCenterActivity by resource id, stores them in the activity's fields,
 * and sends clicks on six of them to the activity's onViewClicked(View). The constructor has to
 * run after the activity's layout is inflated, because every lookup is required and throws if the
 * id is missing or the view has the wrong type. The six clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners after it has nulled the activity's
 * fields. unbind may run only once, and a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;

/**
 * Holds the binding for one activity instance. The target field doubles as the flag that says
 * whether the binding is still live.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, which lets unbind detect a repeated
   * call.
   */
  private UserCenterActivity target;

  /**
   * Raw reference to the iv_return view, kept only so unbind can remove its click listener once
   * target.ivReturn is nulled; the five View fields below serve the same purpose for their ids.
   */
  private View ivReturnView;

  private View ivShareView;

  private View tvAttentionView;

  private View tIvTurnView;

  private View tIvShareView;

  private View llUserIntroView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root so the whole window hierarchy is searched;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which needs both a typed field on the target
    // and a raw View for this binding.
    View view;
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Clickable views take two steps, find and then cast, so the untyped view can be saved in
    // ivReturnView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so one quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all six listeners share one handler, which can
        // only tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icPhoto = Utils.findRequiredViewAsType(source, R.id.ic_photo, "field 'icPhoto'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.categoryMarginTv = Utils.findRequiredViewAsType(source, R.id.categoryMargin_tv, "field 'categoryMarginTv'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", RelativeLayout.class);
    // tIvTurn and tIvShare are wired to the same shared handler as ivReturn and ivShare; the
    // handler distinguishes them only by their separate ids.
    view = Utils.findRequiredView(source, R.id.t_iv_turn, "field 'tIvTurn' and method 'onViewClicked'");
    target.tIvTurn = Utils.castView(view, R.id.t_iv_turn, "field 'tIvTurn'", ImageView.class);
    tIvTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tTvTitle = Utils.findRequiredViewAsType(source, R.id.t_tv_title, "field 'tTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.t_iv_share, "field 'tIvShare' and method 'onViewClicked'");
    target.tIvShare = Utils.castView(view, R.id.t_iv_share, "field 'tIvShare'", ImageView.class);
    tIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The activity field is named mLlUserIntro while the saved raw view is llUserIntroView; both
    // refer to the ll_user_intro view.
    view = Utils.findRequiredView(source, R.id.ll_user_intro, "field 'mLlUserIntro' and method 'onViewClicked'");
    target.mLlUserIntro = Utils.castView(view, R.id.ll_user_intro, "field 'mLlUserIntro'", LinearLayout.class);
    llUserIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'mTvShopIntro'", TextView.class);
    target.mTvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'mTvScoreNum'", TextView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mIvBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'mIvBusiness'", ImageView.class);
    target.mIvSelf = Utils.findRequiredViewAsType(source, R.id.iv_self, "field 'mIvSelf'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to the views once it is
    // unbound; any later access to these fields in the activity sees null.
    target.tabSegment = null;
    target.viewPager = null;
    target.ivReturn = null;
    target.ivShare = null;
    target.icPhoto = null;
    target.tvName = null;
    target.tvAttentionNum = null;
    target.categoryMarginTv = null;
    target.tvFansNum = null;
    target.tvAttention = null;
    target.ivTopBg = null;
    target.appBarLayout = null;
    target.toolBar = null;
    target.tIvTurn = null;
    target.tTvTitle = null;
    target.tIvShare = null;
    target.refreshLayout = null;
    target.mLlUserIntro = null;
    target.mTvShopIntro = null;
    target.mTvScoreNum = null;
    target.mIvLevel = null;
    target.mIvBusiness = null;
    target.mIvSelf = null;

    // The listeners are removed through the saved raw views because the typed fields on the
    // activity are already null at this point.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tIvTurnView.setOnClickListener(null);
    tIvTurnView = null;
    tIvShareView.setOnClickListener(null);
    tIvShareView = null;
    llUserIntroView.setOnClickListener(null);
    llUserIntroView = null;
  }
}
