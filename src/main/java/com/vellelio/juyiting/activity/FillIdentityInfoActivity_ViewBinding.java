/*
 * Binds the identity screen's toolbar, name and ID fields, next button and tip text from a root
 * view, and routes next-button clicks to onViewClicked. When no root is given, the activity's
 * decor view is used. Every view is required and must have the stated type. unbind nulls the
 * fields and removes the listener, and may be called only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class FillIdentityInfoActivity_ViewBinding implements Unbinder {
    private FillIdentityInfoActivity target;
    /**
     * Held only so unbind can remove the click listener from the next button.
     */
    private View mTvNextView;

    @UiThread
    public FillIdentityInfoActivity_ViewBinding(FillIdentityInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FillIdentityInfoActivity_ViewBinding(final FillIdentityInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtIdCode = Utils.findRequiredViewAsType(source, R.id.edt_id_code, "field 'mEdtIdCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        mTvNextView = view;
        // ButterKnife's debouncing listener drops a click that comes in while an earlier one is
        // still being processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillIdentityInfoActivity target = this.target;
        // target is set to null on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mEdtName = null;
        target.mEdtIdCode = null;
        target.mTvNext = null;
        target.mTvTip = null;

        // Detaching the listener stops the anonymous class from keeping the activity reachable
        // through the view.
        mTvNextView.setOnClickListener(null);
        mTvNextView = null;
    }
}
