/*
 * Looks up two views by id inside source for AppraisePlatformFrag and stores them in its fields.
 * unbind() then nulls them, so fragment code that runs afterwards sees null views.
 */
package com.vellelio.juyiting.fragment.mykampo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 2 view fields of AppraisePlatformFrag.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class AppraisePlatformFrag_ViewBinding implements Unbinder {
    private AppraisePlatformFrag target;

    /**
     * Marked for the main thread because it reads the view hierarchy; source must already contain
     * refresh_layout and rv_content.
     */
    @UiThread
    public AppraisePlatformFrag_ViewBinding(AppraisePlatformFrag target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppraisePlatformFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object no longer holds the fragment once unbind()
        // returns.
        this.target = null;

        target.refreshLayout = null;
        target.rvContent = null;
    }
}
