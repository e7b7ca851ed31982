/*
 * Binds OldMallFragment's mall layout, including its title bar, search bar, sort/filter/classify
 * header, two lists and back-to-top button. Six of these views also get a click listener that
 * sends the clicked view to target.onViewClicked. The binding keeps references to those six views
 * so that unbind can remove their listeners after nulling every field. unbind can succeed only
 * once per binding.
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

public class OldMallFragment_ViewBinding implements Unbinder {
  private OldMallFragment target;

  /**
   * These six views are kept only so that unbind can detach their click listeners.
   */
  private View sortClickView;
  private View filterClickView;
  private View classifyClickView;
  private View searchClickView;
  private View cancelClickView;
  private View toTopClickView;

  @UiThread
  public OldMallFragment_ViewBinding(OldMallFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id. It is looked up once, cast into the field, stored for
    // unbind, and given the listener.
    View view;
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLlSort' and method 'onViewClicked'");
    target.mLlSort = Utils.castView(view, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    sortClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable ids go through this one method, which receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onViewClicked'");
    target.mLlFilter = Utils.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'mLlClassify' and method 'onViewClicked'");
    target.mLlClassify = Utils.castView(view, R.id.ll_classify, "field 'mLlClassify'", LinearLayout.class);
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout holds two lists: rv_mall for the goods and rv_mall_search for search results.
    target.mRvMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'mRvMall'", RecyclerView.class);
    target.mSrlMall = Utils.findRequiredViewAsType(source, R.id.srl_mall, "field 'mSrlMall'", SwipeRefreshLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mRvMallSearch = Utils.findRequiredViewAsType(source, R.id.rv_mall_search, "field 'mRvMallSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onViewClicked'");
    target.mIvToTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    toTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar, "field 'mLlFilterBar'", LinearLayout.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMallFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first so the fragment holds no views after unbind.
    target.mTvSort = null;
    target.mIvSort = null;
    target.mLlSort = null;
    target.mTvFilter = null;
    target.mIvFilter = null;
    target.mLlFilter = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mLlClassify = null;
    target.mRvMall = null;
    target.mSrlMall = null;
    target.mViewLine = null;
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mRlSearch = null;
    target.mRvMallSearch = null;
    target.mIvToTop = null;
    target.mLlFilterBar = null;
    target.mLlTitle = null;

    // The anonymous listeners capture target, so each one is removed from its view. Otherwise the
    // views would keep the fragment reachable after unbind.
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    toTopClickView.setOnClickListener(null);
    toTopClickView = null;
  }
}
