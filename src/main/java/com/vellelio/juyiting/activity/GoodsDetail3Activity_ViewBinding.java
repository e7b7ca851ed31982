/*
 * Connects GoodsDetail3Activity's annotated fields to views in its layout and wires the clickable
 * ones to a single click handler. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener that forwards the clicked view. unbind reverses this: it nulls the
 * activity's fields, then removes each listener through those private references, so it runs at
 * most once and only after the constructor has succeeded.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFSwipeRefreshLayout;

/**
 * Binds 19 view fields of GoodsDetail3Activity and sends clicks on 13 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class GoodsDetail3Activity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; null afterwards marks the binding as released.
     */
    private GoodsDetail3Activity target;

    /**
     * This and the other twelve view fields below are kept only so unbind can remove the listener
     * set on each view.
     */
    private View rbOneView;

    private View rbTwoView;

    private View rbThreeView;

    private View rbFourView;

    private View rbFiveView;

    private View tvBuyView;

    private View llStoreView;

    private View llChatView;

    private View llCollectView;

    private View ivShareView;

    private View tvCollageBuyView;

    private View ivMoreView;

    private View ivReturnView;

    @UiThread
    public GoodsDetail3Activity_ViewBinding(GoodsDetail3Activity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetail3Activity_ViewBinding(final GoodsDetail3Activity target, View source) {
        this.target = target;

        // Reused for each clickable view, holding the found view between lookup, cast and listener
        // setup.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.mRvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'mRvGoodsDetail'", RecyclerView.class);
        // The description names both the field and the method, so a failure message says which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        // castView checks the found view against TextView; a different type ends binding with an
        // exception.
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        // Stored for unbind, which needs the view even after target.tvBuy is cleared.
        tvBuyView = view;
        // ButterKnife's debouncing listeners share one enabled flag that a posted message turns
        // back on, so a second click on any of these views before that message runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 13 listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collage_buy, "field 'tvCollageBuy' and method 'onViewClicked'");
        target.tvCollageBuy = Utils.castView(view, R.id.tv_collage_buy, "field 'tvCollageBuy'", TextView.class);
        tvCollageBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Not clickable: only the field is bound, with no listener and no private view reference.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
        target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        llChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivCollect gets no listener of its own.
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        llStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The found view must be a YFSwipeRefreshLayout or a subclass; a plain SwipeRefreshLayout
        // in the layout fails the cast.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", YFSwipeRefreshLayout.class);
        // The five rb_ ids are cast to TextView, so each can be any TextView subclass in the
        // layout.
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'mRbOne' and method 'onViewClicked'");
        target.mRbOne = Utils.castView(view, R.id.rb_one, "field 'mRbOne'", TextView.class);
        rbOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'mRbTwo' and method 'onViewClicked'");
        target.mRbTwo = Utils.castView(view, R.id.rb_two, "field 'mRbTwo'", TextView.class);
        rbTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "field 'mRbThree' and method 'onViewClicked'");
        target.mRbThree = Utils.castView(view, R.id.rb_three, "field 'mRbThree'", TextView.class);
        rbThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_four, "field 'mRbFour' and method 'onViewClicked'");
        target.mRbFour = Utils.castView(view, R.id.rb_four, "field 'mRbFour'", TextView.class);
        rbFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_five, "field 'mRbFive' and method 'onViewClicked'");
        target.mRbFive = Utils.castView(view, R.id.rb_five, "field 'mRbFive'", TextView.class);
        rbFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivCode is bound for display only, with no listener.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; a failure in any earlier lookup throws before this line, leaving the target
        // partly bound.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's views are released.
        GoodsDetail3Activity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views; the activity's code must not use these
        // fields after unbind.
        target.mRvGoodsDetail = null;
        target.tvBuy = null;
        target.tvCollageBuy = null;
        target.llBottom = null;
        target.llCollect = null;
        target.llChat = null;
        target.ivCollect = null;
        target.llStore = null;
        target.ivReturn = null;
        target.ivMore = null;
        target.swipeRefreshLayout = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbFour = null;
        target.mRbFive = null;
        target.ivCode = null;
        target.ivShare = null;
        target.mHeader = null;

        // Each listener is removed so the view no longer holds the anonymous listener, which holds
        // the activity; the private reference is then dropped.
        rbOneView.setOnClickListener(null);
        rbOneView = null;
        rbTwoView.setOnClickListener(null);
        rbTwoView = null;
        rbThreeView.setOnClickListener(null);
        rbThreeView = null;
        rbFourView.setOnClickListener(null);
        rbFourView = null;
        rbFiveView.setOnClickListener(null);
        rbFiveView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llStoreView.setOnClickListener(null);
        llStoreView = null;
        llChatView.setOnClickListener(null);
        llChatView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvCollageBuyView.setOnClickListener(null);
        tvCollageBuyView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        // The views are detached one by one in any order; after the last, the binding holds no
        // views.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
    }
}
