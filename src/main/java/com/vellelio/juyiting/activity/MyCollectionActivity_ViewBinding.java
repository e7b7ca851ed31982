/*
 * Binds MyCollectionActivity's toolbar, list, bottom bar, select-all box, delete button, refresh
 * layout and the hot and new tab views, and routes the four clickable views to one handler. Views
 * that only take clicks keep no field on the activity; the binding holds them itself so unbind can
 * detach their listeners. onViewClicked receives the clicked view and has to tell the four apart
 * by id.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds 10 view fields of MyCollectionActivity and sends clicks on 4 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the three
     * fields below.
     */
    private View deleteBtnView;

    private View allSelectView;

    /**
     * ll_hot has no activity field; this is the only reference that lets its listener be removed
     * later.
     */
    private View llHotView;

    private View llNewView;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // Uses the decor view as the search root when the caller passes none.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        // Stored first, since every listener below calls onViewClicked on this target.
        this.target = target;

        // One local reused for each clickable view in turn; each is copied to its own field before
        // the next lookup overwrites it.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
        target.collectionList = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'collectionList'", RecyclerView.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        // Looked up as a plain View first because the same view is used for the field and for the
        // listener; castView then checks that it is a CheckBox.
        view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'onViewClicked'");
        target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", CheckBox.class);
        allSelectView = view;
        // Debouncing listeners drop a click that arrives before the previous click's reset has
        // run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on; all four handlers call the same method.
                target.onViewClicked(p0);
            }
        });
        // Delete button: bound as a TextView field and also wired to the shared click handler.
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
        target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
        deleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout, the two tab labels and their underlines are bound as fields only;
        // they take no clicks here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        // Bound as a plain View, so no type check is made beyond the view existing.
        target.hotLine = Utils.findRequiredView(source, R.id.hot_line, "field 'hotLine'");
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.newLine = Utils.findRequiredView(source, R.id.new_line, "field 'newLine'");
        // Click only: the error text names just the method, because no field is bound for this
        // view.
        view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
        llHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as ll_hot: a clickable tab with no activity field.
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
        llNewView = view;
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
        MyCollectionActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The ten view fields are cleared first; the four click listeners are removed after that.
        target.mToolbar = null;
        target.collectionList = null;
        target.bottomRl = null;
        target.allSelect = null;
        target.deleteBtn = null;
        target.swipeRefreshLayout = null;
        target.tvHot = null;
        target.hotLine = null;
        target.tvNew = null;
        target.newLine = null;

        // Removing the listeners matters because each one holds the activity; leaving them set
        // would keep it reachable through the views.
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        llHotView.setOnClickListener(null);
        llHotView = null;
        llNewView.setOnClickListener(null);
        llNewView = null;
    }
}
