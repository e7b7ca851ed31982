/*
 * Shows a paged list of withdraw records with pull-to-refresh and load-more. After binding views
 * and setting the title, it requests page 1 through WithDrawRecordPresenter. The presenter answers
 * through requestWithDrawSuccess for a first page, requestLoadMoreWithDrawSuccess for later pages
 * and requestWithDrawFail on error. The refresh, initial and load-more paths share pageIndex: each
 * request takes the current value and post-increments it, so it holds the next page to ask for.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.WithdrawAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.WithDrawBean;
import com.vellelio.juyiting.mvp.withDrawRecord.WithDrawRecordPresenter;
import com.vellelio.juyiting.mvp.withDrawRecord.WithDrawRecordView;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/withdrawrecord",extras = 800)
public class WithDrawRecordActivity extends BaseMVPActivity implements WithDrawRecordView {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.withdraw_list)
    RecyclerView withdrawList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WithdrawAdapter mWithdrawAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_draw_record);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
    }

    private void initView() {
        // The adapter starts empty, and the empty layout is shown until a page with items arrives.
        mWithdrawAdapter = new WithdrawAdapter(null);
        withdrawList.setLayoutManager(new LinearLayoutManager(getContext()));
        mWithdrawAdapter.bindToRecyclerView(withdrawList);
        mWithdrawAdapter.setEmptyView(R.layout.layout_empty);
        withDrawRecordPresenter = new WithDrawRecordPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging: page 1 is requested and pageIndex becomes 2, so the
                // next load-more asks for page 2.
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                withDrawRecordPresenter.requestWithDrawRecord(pageIndex++);
            }
        });
        // Runs once at creation with pageIndex 1, leaving it at 2.
        withDrawRecordPresenter.requestWithDrawRecord(pageIndex++);
        // Each load-more asks for the current pageIndex and advances it; e.g. after the first
        // page, this requests 2 and leaves 3.
        mWithdrawAdapter.setOnLoadMoreListener(() -> {
            withDrawRecordPresenter.requestWithDrawRecord(pageIndex++);
        });
    }

    private void initTopBar() {
        TextView textView = topbar.findViewById(R.id.title);
        textView.setText("提现记录");
    }

    @Override
    public void requestWithDrawSuccess(WithDrawBean withDrawBean) {
        // A first-page result replaces the whole list. Load-more stays on only when at least 10
        // items arrived: 7 items turns it off, 10 turns it on. If data is null, the previous
        // load-more setting is kept.
        mWithdrawAdapter.setNewData(withDrawBean.getData());
        swipeRefreshLayout.setRefreshing(false);
        if (withDrawBean.getData() != null) {
            mWithdrawAdapter.setEnableLoadMore(withDrawBean.getData().size() > 9);
        }
    }

    @Override
    public void requestLoadMoreWithDrawSuccess(WithDrawBean withDrawBean) {
        // The loading footer is closed first, then any items are appended. A page with fewer than
        // 10 items, or none, marks the end so no further page is requested; e.g. 4 items are
        // appended and the list ends.
        mWithdrawAdapter.loadMoreComplete();
        if (withDrawBean.getData() != null && withDrawBean.getData().size() > 0) {
            mWithdrawAdapter.addData(withDrawBean.getData());
        }
        if (withDrawBean.getData() == null || withDrawBean.getData().size() < 10) {
            mWithdrawAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestWithDrawFail(String msg) {
        // The refresh indicator is reset, and a pending load-more is failed with its page requested again next time.
        swipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more rolls back, since its request already advanced the index; e.g.
        // a failed request for page 3 leaves pageIndex at 3 again. A failed refresh or initial
        // load keeps the index as it is.
        if (mWithdrawAdapter.isLoading()) {
            pageIndex--;
            mWithdrawAdapter.loadMoreFail();
        }
    }

    /**
     * Next page number to request; starts at 1 and is reset to 1 on refresh.
     */
    private int pageIndex = 1;
    private WithDrawRecordPresenter withDrawRecordPresenter;

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
