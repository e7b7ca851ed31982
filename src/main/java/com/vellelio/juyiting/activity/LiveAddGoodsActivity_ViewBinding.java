package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds 2 view fields of LiveAddGoodsActivity.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class LiveAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the binding as released.
     */
    private LiveAddGoodsActivity target;

    @UiThread
    public LiveAddGoodsActivity_ViewBinding(LiveAddGoodsActivity target) {
        // Delegates with the decor view as the search root, so any view in the window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveAddGoodsActivity_ViewBinding(LiveAddGoodsActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, naming the field in the message.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
        // The rv_content id is bound to the rvContent field; the names differ, so a layout rename
        // must be matched here.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveAddGoodsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the activity object itself is left alone.
        target.topbar = null;
        target.rvContent = null;
    }
}
