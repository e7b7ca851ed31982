/*
 * Connects each view of the recommend screen's layout to its field in NewRecommendFragment and
 * later clears those fields. The constructor looks up every id under source and stores the typed
 * view in the fragment. unbind nulls the same fields and can succeed only once per binding.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class NewRecommendFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind; a null value means the bindings were already released.
   */
  private NewRecommendFragment target;

  @UiThread
  public NewRecommendFragment_ViewBinding(NewRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, and the
    // error message names the field.
    target.mSrlMall = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSrlMall'", SwipeRefreshLayout.class);
    target.mRvMall = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRvMall'", RecyclerView.class);
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    target.mLlClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'mLlClassify'", LinearLayout.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    // mViewLine is a plain View, so it is looked up without a type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRecommendFragment target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlMall = null;
    target.mRvMall = null;
    target.mLlSort = null;
    target.mLlFilter = null;
    target.mLlClassify = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mViewLine = null;
    target.mIvSort = null;
    target.mTvFilter = null;
    target.mIvFilter = null;
    target.mTvSort = null;
    target.ivToTop = null;
  }
}
