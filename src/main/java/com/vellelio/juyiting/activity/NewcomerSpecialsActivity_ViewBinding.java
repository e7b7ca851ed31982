/*
 * Binds NewcomerSpecialsActivity's annotated fields to views found under a root view. It sends
 * clicks on the re-add row, the batch change text and the submit button to the same onViewClicked,
 * which tells them apart by id. Each clickable view is stored so unbind can detach its listener.
 * unbind clears all thirteen fields and the three listeners, and throws if called a second time.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class NewcomerSpecialsActivity_ViewBinding implements Unbinder {
    private NewcomerSpecialsActivity target;

    /**
     * One reference per clickable view, kept only for unbind.
     */
    private View rlReAddClickView;
    private View tvBatchChangeClickView;
    private View tvSubmitClickView;

    @UiThread
    public NewcomerSpecialsActivity_ViewBinding(NewcomerSpecialsActivity target) {
        // Looks ids up from the decor view, covering the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewcomerSpecialsActivity_ViewBinding(final NewcomerSpecialsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException here, naming the
        // field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.mClassiceTitle = Utils.findRequiredViewAsType(source, R.id.classice_title, "field 'mClassiceTitle'", TextView.class);
        target.mTvReAdd = Utils.findRequiredViewAsType(source, R.id.tv_re_add, "field 'mTvReAdd'", TextView.class);
        View view;
        // The plain view receives the listener and castView fills the field; both refer to the
        // same object.
        view = Utils.findRequiredView(source, R.id.rl_re_add, "field 'mRlReAdd' and method 'onViewClicked'");
        target.mRlReAdd = Utils.castView(view, R.id.rl_re_add, "field 'mRlReAdd'", RelativeLayout.class);
        rlReAddClickView = view;
        // Debounced: after one click on any debounced view, further clicks are dropped until the
        // next frame, so a double tap opens one selection or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'mGoodsIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'mPriceTitle'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
        target.mGoodsRl = Utils.findRequiredViewAsType(source, R.id.goods_rl, "field 'mGoodsRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_batch_change, "field 'mTvBatchChange' and method 'onViewClicked'");
        target.mTvBatchChange = Utils.castView(view, R.id.tv_batch_change, "field 'mTvBatchChange'", TextView.class);
        tvBatchChangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click binding here; its rows are handled by the adapter set up in the
        // activity.
        target.mRvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'mRvSpec'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewcomerSpecialsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call hits the guard above.
        this.target = null;

        target.mToolbar = null;
        target.mClassiceTitle = null;
        target.mTvReAdd = null;
        target.mRlReAdd = null;
        target.mGoodsIv = null;
        target.mNameTv = null;
        target.mPriceTitle = null;
        target.mPriceTv = null;
        target.mSelectIv = null;
        target.mGoodsRl = null;
        target.mTvBatchChange = null;
        target.mRvSpec = null;
        target.mTvSubmit = null;

        // Listeners are removed through the stored views, since target's fields no longer reach
        // them once nulled.
        rlReAddClickView.setOnClickListener(null);
        rlReAddClickView = null;
        tvBatchChangeClickView.setOnClickListener(null);
        tvBatchChangeClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
