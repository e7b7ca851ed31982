/*
 * Binds ReportActivity's @BindView fields to views found under a root view, and clears them again
 * on unbind. The single-argument constructor uses the activity's decor view as that root. Every
 * lookup is required and typed, so a missing id or wrong view class fails at binding time with a
 * message naming the field. unbind() drops the target reference first, so only one call succeeds.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.view.MyRadioGroup;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view so every id in the activity layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        // Each id must resolve to a view of the given class, and the quoted string names the field
        // in the error raised otherwise.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_photo_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
        target.mImgCount = Utils.findRequiredViewAsType(source, R.id.report_img_count, "field 'mImgCount'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'mEditText'", EditText.class);
        target.mEditCount = Utils.findRequiredViewAsType(source, R.id.report_edit_count, "field 'mEditCount'", TextView.class);
        target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.commit_report_btn, "field 'mReportBtn'", TextView.class);
        target.commentReportContent = Utils.findRequiredViewAsType(source, R.id.report_circle_content, "field 'commentReportContent'", TopicTextView.class);
        target.reportContentRl = Utils.findRequiredViewAsType(source, R.id.report_commodity_rl, "field 'reportContentRl'", RelativeLayout.class);
        target.reportUserName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportUserName'", TextView.class);
        target.reportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'reportDate'", TextView.class);
        target.reportLiveContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportLiveContent'", TextView.class);
        target.reportGoodsContent = Utils.findRequiredViewAsType(source, R.id.report_goods_content, "field 'reportGoodsContent'", TextView.class);
        target.reportGoodsImg = Utils.findRequiredViewAsType(source, R.id.report_commodity_img, "field 'reportGoodsImg'", ImageView.class);
        target.reportRadioGroup = Utils.findRequiredViewAsType(source, R.id.report_radiogroup, "field 'reportRadioGroup'", MyRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws here, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object lives on.
        target.mRecyclerView = null;
        target.toolbar = null;
        target.mImgCount = null;
        target.mEditText = null;
        target.mEditCount = null;
        target.mReportBtn = null;
        target.commentReportContent = null;
        target.reportContentRl = null;
        target.reportUserName = null;
        target.reportDate = null;
        target.reportLiveContent = null;
        target.reportGoodsContent = null;
        target.reportGoodsImg = null;
        target.reportRadioGroup = null;
    }
}
