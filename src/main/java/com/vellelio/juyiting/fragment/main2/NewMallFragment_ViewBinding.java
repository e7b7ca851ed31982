/*
 * Attaches the mall screen's views to a NewMallFragment and detaches them again. The constructor
 * looks up each id in the source view and stores most results, typed, in the fragment's fields. It
 * gives three of them (cancel, back-to-top and search) debouncing click listeners that all call
 * target.onViewClicked(View). unbind() nulls the fragment fields and removes those three
 * listeners, and a second call throws.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class NewMallFragment_ViewBinding implements Unbinder {
  private NewMallFragment target;

  /**
   * These three fields exist only so unbind() can remove the click listeners. ivSearchView is the
   * sole reference to the search icon, since the fragment has no field for it.
   */
  private View tvCancelView;

  private View ivToTopView;

  private View ivSearchView;

  /**
   * Precondition: every id below must exist in source with the given widget type. A missing or
   * mistyped view throws IllegalStateException at that point and leaves earlier bindings in place.
   */
  @UiThread
  public NewMallFragment_ViewBinding(final NewMallFragment target, View source) {
    this.target = target;

    View view;
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    target.mRvMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'mRvMall'", RecyclerView.class);
    target.mSrlMall = Utils.findRequiredViewAsType(source, R.id.srl_mall, "field 'mSrlMall'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // tv_cancel is both a fragment field and a click source. Its listener passes the view itself,
    // so the handler can tell it from iv_to_top and iv_search by id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mRvMallSearch = Utils.findRequiredViewAsType(source, R.id.rv_mall_search, "field 'mRvMallSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onViewClicked'");
    target.mIvToTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'mIvRedPacket'", LinearLayout.class);
    target.mLlFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar, "field 'mLlFilterBar'", LinearLayout.class);
    // Method-only binding: no fragment field is set, and the view is kept only in ivSearchView.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSort = null;
    target.mIvSort = null;
    target.mTvFilter = null;
    target.mIvFilter = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mRvMall = null;
    target.mSrlMall = null;
    target.mViewLine = null;
    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mRlSearch = null;
    target.mRvMallSearch = null;
    target.mIvToTop = null;
    target.mIvRedPacket = null;
    target.mLlFilterBar = null;

    // Detach before dropping the reference, because each listener captures the fragment and would
    // keep it reachable from the view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
