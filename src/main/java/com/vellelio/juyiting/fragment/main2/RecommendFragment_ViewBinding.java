/*
 * Connects RecommendFragment's view fields to the views in its inflated layout. The constructor
 * looks up each view by id and assigns it, and unbind clears those fields again; this object holds
 * the fragment only between these two calls.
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

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, failing with an error
    // that names the field when the view is missing or of another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    target.classAll = Utils.findRequiredViewAsType(source, R.id.class_all, "field 'classAll'", TextView.class);
    target.class1 = Utils.findRequiredViewAsType(source, R.id.class_1, "field 'class1'", TextView.class);
    target.class2 = Utils.findRequiredViewAsType(source, R.id.class_2, "field 'class2'", TextView.class);
    target.class3 = Utils.findRequiredViewAsType(source, R.id.class_3, "field 'class3'", TextView.class);
    target.classMore = Utils.findRequiredViewAsType(source, R.id.class_more, "field 'classMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the released views.
    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.ivToTop = null;
    target.classAll = null;
    target.class1 = null;
    target.class2 = null;
    target.class3 = null;
    target.classMore = null;
  }
}
