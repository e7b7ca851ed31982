/*
 * Connects a LogisticsDetailActivity's view fields to the views in its layout, and later releases
 * them, through ButterKnife's Unbinder contract. The constructor looks up seven required views by
 * id and stores each one in the activity. unbind then clears those fields and its own reference,
 * and a second call fails.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.logistics.VerticalStepView;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    private LogisticsDetailActivity target;

    @UiThread
    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
        // Searching from the window's decor view covers the whole content set on the activity, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
        // Kept so unbind can reach the same activity; a null value here marks the binding as
        // released.
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", VerticalStepView.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsDetailActivity target = this.target;
        // A second unbind call ends here with an exception rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to the bound views once the
        // binding is released.
        target.topbar = null;
        target.ivImage = null;
        target.tvStatus = null;
        target.tvCompany = null;
        target.tvNumber = null;
        target.stepView = null;
        target.llNoMessage = null;
    }
}
