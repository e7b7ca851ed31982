/*
 * Sets AuctionEndFrag's mRecycleView and swipeRefreshLayout from views in its layout when
 * constructed, and releases them when unbind is called. Only field writes happen here; no
 * listeners are attached.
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
 * Binds 2 view fields of AuctionEndFrag.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class AuctionEndFrag_ViewBinding implements Unbinder {
    private AuctionEndFrag target;

    @UiThread
    public AuctionEndFrag_ViewBinding(AuctionEndFrag target, View source) {
        this.target = target;

        // The id is recycle_view while the field is mRecycleView. The quoted name appears only in
        // the exception thrown when the lookup fails.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuctionEndFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails the check above.
        this.target = null;

        target.mRecycleView = null;
        target.swipeRefreshLayout = null;
    }
}
