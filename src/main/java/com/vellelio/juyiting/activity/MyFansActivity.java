/*
 * Lists the users who follow the current user; the presenter fetches the list and calls back with
 * either the data or an error message. The first load starts in onCreateView, and each pull to
 * refresh repeats the same request. Both callbacks stop the refresh spinner, so it never stays on
 * after a response.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyFansAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.user.FansBean;
import com.vellelio.juyiting.mvp.myFans.MyFansPresenter;
import com.vellelio.juyiting.mvp.myFans.MyFansView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * 我的粉丝: the users who follow the logged-in user, as the follows list (UserFragment) shows
 * them, loaded whole on open and on pull to refresh.
 */
@Route(path = "/root/fans", extras = 800)
public class MyFansActivity extends BaseMVPActivity<MyFansPresenter> implements MyFansView {

    /**
     * Bound by ButterKnife.bind in onCreateView; the three views are null before that call.
     */
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created once in onCreateView and refilled whole by every successful response.
     */
    private MyFansAdapter mAdapter;

    @Override
    public MyFansPresenter initDaggerPresenter() {
        // Builds the presenter directly with this view; the base class's getPresenter returns what
        // is created here.
        return new MyFansPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        // Dark status bar text, so it stays readable on a light toolbar.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ((TextView) topbar.findViewById(R.id.title)).setText("我的粉丝");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the empty layout set below is what shows until the first response
        // arrives.
        mAdapter = new MyFansAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        mAdapter.setEmptyView(R.layout.layout_empty);
        // Pull to refresh sends the same "fans" request as the first load and does not page.
        refreshLayout.setOnRefreshListener(() -> getPresenter().getFansData("fans"));
        // Loads immediately on create; the refresh spinner is not turned on for this first load.
        getPresenter().getFansData("fans");
    }

    @Override
    public void requestFansSuccess(List<FansBean> fansBeanList) {
        // Replaces the whole list with the response, so refresh gives no duplicates; an empty list
        // shows the empty layout.
        mAdapter.setNewData(fansBeanList);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void requestFansFailed(String message) {
        // Shows the message as it came and keeps the old list on screen.
        ToastUtils.showShort(message);
        refreshLayout.setRefreshing(false);
    }
}
