/*
 * Lists margin records page by page, with pull-to-refresh and load-more. The first load and every
 * refresh reset pageIndex to 1 and request that page, and the reply replaces the adapter data in
 * getListSuccess. Scrolling to the end requests the next page, which is appended in addListSuccess
 * or closed by loadMoreEnd. These paths share pageIndex with requestDataFail, which rolls it back
 * after a failed load-more.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.EnsureMoneyRecordAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.EnsureMoneyBean;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;
import com.vellelio.juyiting.mvp.ensureMoney.EnsureMoneyPresenter;
import com.vellelio.juyiting.mvp.ensureMoney.EnsureMoneyView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * 保证金明细页面
 */
@Route(path = "/root/ensure_money_record", extras = 800)
public class EnsureMoneyRecordActivity extends BaseMVPActivity implements EnsureMoneyView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The page last requested, starting at 1.
     */
    private int pageIndex = 1;
    private EnsureMoneyRecordAdapter mAdapter;
    private EnsureMoneyPresenter ensureMoneyPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_ensure_money_record);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        topbar.setTitleText("保证金明细");
        // Starts with no data; the empty layout shows until records arrive.
        mAdapter = new EnsureMoneyRecordAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        mAdapter.setEmptyView(R.layout.layout_empty);
        // The presenter must exist before initData, which calls it.
        ensureMoneyPresenter = new EnsureMoneyPresenter(this);
        initData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The pre-increment means that once page 1 is loaded, the next scroll requests page 2.
            ensureMoneyPresenter.getMarginMoneyList(++pageIndex);
        }, rvContent);
    }

    private void initData() {
        pageIndex = 1;
        ensureMoneyPresenter.getMarginMoneyList(pageIndex);
    }

    @Override
    public void getListSuccess(List<EnsureMoneyRecord> data) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(data);
        // Load-more is enabled only when the first page has more than seven records: eight records
        // enable it, and seven or fewer turn it off.
        if (data.size() >7) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void addListSuccess(List<EnsureMoneyRecord> data) {
        // Ends the current load-more state before appending the page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(data);
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void getMoneySuccess(EnsureMoneyBean data) {

    }

    @Override
    public @NonNull
    BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is rolled back. After a failed request for page 2, pageIndex
        // returns to 1, so the next scroll asks for page 2 again; a failed refresh just stops the
        // spinner.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }
}
