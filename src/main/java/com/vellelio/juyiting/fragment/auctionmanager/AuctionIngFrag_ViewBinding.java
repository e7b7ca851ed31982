/*
 * Assigns AuctionIngFrag's list and refresh views from the layout passed in as source, and clears
 * them in unbind. Until unbind runs, this instance keeps the fragment reachable.
 */
package com.vellelio.juyiting.fragment.auctionmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 2 view fields of AuctionIngFrag.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class AuctionIngFrag_ViewBinding implements Unbinder {
    private AuctionIngFrag target;

    @UiThread
    public AuctionIngFrag_ViewBinding(AuctionIngFrag target, View source) {
        // Stored first so that unbind can later find which fragment's fields to clear.
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuctionIngFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields detaches the views from the fragment, so any use of them after unbind
        // finds null.
        target.mRecycleView = null;
        target.swipeRefreshLayout = null;
    }
}
