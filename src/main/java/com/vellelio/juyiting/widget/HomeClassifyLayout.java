/*
 * Shows the home page category entries in a RecyclerView driven by a horizontal
 * HorizontalPageLayoutManager with setScrollEnabled(false). Every constructor ends in initView,
 * which builds the list and its adapter once. setData then swaps in the categories. Tapping one
 * opens the ARouter route "/visitor/x5webview", passing the category's MUri as "url".
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.adapter.HomeClassifyAdapter;
import com.vellelio.juyiting.view.HorizontalPageLayoutManager;
import com.vellelio.juyiting.bean.HomeCategories;

import java.util.List;

/**
 * @Description : 首页分类
 */
public class HomeClassifyLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private HomeClassifyAdapter mHomeClassifyAdapter;


    public HomeClassifyLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeClassifyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeClassifyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        recyclerView = new RecyclerView(getContext());
        HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(getContext());
        horizontalPageLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        horizontalPageLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(horizontalPageLayoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The adapter starts with no data. bindToRecyclerView attaches it to this RecyclerView, so
        // setData only has to hand it a new list.
        mHomeClassifyAdapter = new HomeClassifyAdapter(null);
        mHomeClassifyAdapter.bindToRecyclerView(recyclerView);


        mHomeClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry is read back from the adapter's current data, so the route always
            // uses the list most recently passed to setData.
            HomeCategories categories = (HomeCategories) adapter.getData().get(position);
            ARouter.getInstance().build("/visitor/x5webview")
                    .withString("url", categories.getMUri())
                    .navigation(getContext());
        });
    }

    public void setData(List<HomeCategories> list) {
        mHomeClassifyAdapter.setNewData(list);
    }
}
