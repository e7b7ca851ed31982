/*
 * Connects NewcomerPriceSettingActivity's annotated fields to views found by id under a root view
 * and routes clicks on the submit button to onViewClicked. The constructor fills every field and
 * attaches the listener; unbind reverses both and may be called only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class NewcomerPriceSettingActivity_ViewBinding implements Unbinder {
    private NewcomerPriceSettingActivity target;

    private View tvSubmitClickView;

    @UiThread
    public NewcomerPriceSettingActivity_ViewBinding(NewcomerPriceSettingActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewcomerPriceSettingActivity_ViewBinding(final NewcomerPriceSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'mGoodsIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'mPriceTitle'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
        target.mGoodsRl = Utils.findRequiredViewAsType(source, R.id.goods_rl, "field 'mGoodsRl'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // Kept so unbind can still detach the listener after target's fields are cleared.
        tvSubmitClickView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the next
        // frame, so a quick double tap submits once.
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
        NewcomerPriceSettingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mGoodsIv = null;
        target.mNameTv = null;
        target.mPriceTitle = null;
        target.mPriceTv = null;
        target.mSelectIv = null;
        target.mGoodsRl = null;
        target.mTvSubmit = null;

        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
