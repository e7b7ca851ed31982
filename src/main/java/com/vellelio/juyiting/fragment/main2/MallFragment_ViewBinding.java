/*
 * Connects twenty MallFragment fields to views in its layout, and hooks three views (iv_to_top,
 * tv_cancel and iv_search) to the fragment's single onViewClicked handler. The constructor does
 * the lookups and the listener setup in one pass, and keeps each clickable view in its own field.
 * Unbind then nulls every target field and removes the three listeners through those stored views.
 * Unbind therefore depends on the constructor having finished, and it may run only once.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 20 view fields of MallFragment and sends clicks on 3 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    /**
     * The three stored clickable views exist so unbind can reach them; iv_search has no target
     * field of its own.
     */
    private View ivSearchView;

    private View tvCancelView;

    private View ivToTopView;

    @UiThread
    public MallFragment_ViewBinding(final MallFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: first found, then cast into the fragment's field if
        // there is one, then given a listener.
        View view;
        target.mIvRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'mIvRedPacket'", LinearLayout.class);
        target.mRvMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'mRvMall'", RecyclerView.class);
        target.mSrlMall = Utils.findRequiredViewAsType(source, R.id.srl_mall, "field 'mSrlMall'", SwipeRefreshLayout.class);
        // The description names both the field and the method, so the error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView. The same view object ends up in
        // both the fragment field and ivToTopView.
        target.mIvToTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
        ivToTopView = view;
        // The debouncing listener ignores a click that arrives before the reset posted by an
        // earlier debounced click has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view to the same method, which has to tell
                // them apart, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mRvMallSearch = Utils.findRequiredViewAsType(source, R.id.rv_mall_search, "field 'mRvMallSearch'", RecyclerView.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.mall_head_serch_rl, "field 'titleBg'", RelativeLayout.class);
        target.mRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_amount, "field 'mRedPacketAmount'", TextView.class);
        target.mRedPacketUnit = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_unit, "field 'mRedPacketUnit'", TextView.class);
        target.mLlFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar, "field 'mLlFilterBar'", LinearLayout.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
        target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A plain View needs no cast, so findRequiredView is used directly.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        // Only a method is bound here, so the view goes straight into ivSearchView and no fragment
        // field is set.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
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
        MallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so a second unbind throws at the check above instead of
        // running again.
        this.target = null;

        target.mIvRedPacket = null;
        target.mRvMall = null;
        target.mSrlMall = null;
        target.mIvToTop = null;
        target.mRvMallSearch = null;
        target.titleBg = null;
        target.mRedPacketAmount = null;
        target.mRedPacketUnit = null;
        target.mLlFilterBar = null;
        target.mTvSort = null;
        target.mIvSort = null;
        target.mTvFilter = null;
        target.mIvFilter = null;
        target.mTvClassify = null;
        target.mIvClassify = null;
        target.mRlSearch = null;
        target.mEdtSearch = null;
        target.mTvCancel = null;
        target.mTvTitle = null;
        target.mViewLine = null;

        // Each anonymous listener captured the fragment, so removing the listeners stops the views
        // from keeping it reachable; the stored views are then dropped.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivToTopView.setOnClickListener(null);
        ivToTopView = null;
    }
}
