/*
 * Links MyBankCardActivity's annotated toolbar, list and add-button fields to views in its layout,
 * and clears them on unbind. Other views the activity uses, such as the empty-view add button, are
 * found in the activity's own code rather than here.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.DrawableCenterTextView;
import com.vellelio.juyiting.widget.YFToolbar;

public class MyBankCardActivity_ViewBinding implements Unbinder {
    private MyBankCardActivity target;

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
        // Uses the activity window's decor view as the search root, so ids anywhere in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.my_bankcard_topbar, "field 'topbar'", YFToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_bankcard_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Each required lookup throws at bind time, naming the field, if the id is missing or the
        // view is not of the declared type.
        target.mAddBankCard = Utils.findRequiredViewAsType(source, R.id.add_bank_card_dct, "field 'mAddBankCard'", DrawableCenterTextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MyBankCardActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mRecyclerView = null;
        target.mAddBankCard = null;

    }
}
