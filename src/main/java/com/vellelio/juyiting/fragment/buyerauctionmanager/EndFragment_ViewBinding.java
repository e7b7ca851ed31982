/*
 * Wires EndFragment's two view fields, a RecyclerView and a SwipeRefreshLayout, to the views under
 * source, and nulls them on unbind.
 */
package com.vellelio.juyiting.fragment.buyerauctionmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 2 view fields of EndFragment.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class EndFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; it is null afterwards.
     */
    private EndFragment target;

    @UiThread
    public EndFragment_ViewBinding(EndFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        // Both lookups read the view hierarchy, so they run on the UI thread, as the constructor's
        // annotation requires.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndFragment target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.swipeRefreshLayout = null;
    }
}
