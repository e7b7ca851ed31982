/*
 * Looks up the fragment's three bound views by id in the given root view and stores them in the
 * fragment's fields; unbind sets those fields back to null.
 */
package com.vellelio.juyiting.fragment.shopmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class GoodsDraftBoxFragment_ViewBinding implements Unbinder {
  private GoodsDraftBoxFragment target;

  @UiThread
  public GoodsDraftBoxFragment_ViewBinding(GoodsDraftBoxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, and
    // names the field in its message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.draftClearIv = Utils.findRequiredViewAsType(source, R.id.draft_clear_iv, "field 'draftClearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDraftBoxFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.draftClearIv = null;
  }
}
