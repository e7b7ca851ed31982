/*
 * Wires FightToBuyFragment to its layout. The constructor finds the refresh layout and the list by
 * id inside source and writes them into the fragment's fields. unbind() drops both views and its
 * own fragment reference, and can run once per instance.
 */
package com.vellelio.juyiting.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 2 view fields of FightToBuyFragment.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class FightToBuyFragment_ViewBinding implements Unbinder {
    private FightToBuyFragment target;

    @UiThread
    public FightToBuyFragment_ViewBinding(FightToBuyFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if swipeRefreshLayout is missing from source or is of another
        // type. The fragment's fields cannot be private, since this class assigns them directly.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvFightToBuy = Utils.findRequiredViewAsType(source, R.id.rv_fight_to_buy, "field 'mRvFightToBuy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FightToBuyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRvFightToBuy = null;
    }
}
