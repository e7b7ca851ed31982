/*
 * Shows the wallet's transaction history as a month-grouped list with pinned month headers,
 * pull-to-refresh and a tap-through to a bill detail screen. onCreate builds the list and the
 * presenter. initData then shows a loading indicator and asks WalletDetailPresenter for records,
 * and a swipe refresh repeats the same request with the same month argument. The presenter answers
 * through requestWalletDetailSuccess or requestWalletDetailFail, and both clear the loading and
 * refreshing indicators. On success the grouped response is flattened into header items of type 1,
 * each followed by its records, and this list replaces the adapter's data.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.WalletDetailAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.WalletDetail;
import com.vellelio.juyiting.bean.WalletDetailData;
import com.vellelio.juyiting.mvp.walletDetail.WalletDetailPresenter;
import com.vellelio.juyiting.mvp.walletDetail.WalletDetailView;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/wallet_detail")
public class WalletDetailActivity extends BaseMVPActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, WalletDetailView {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R.id.srl_detail)
    SwipeRefreshLayout mSrlDetail;
    private WalletDetailAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private WalletDetailPresenter walletDetailPresenter;
    /**
     * Month argument sent with both the first load and every refresh.
     */
    private String laterMonth = "";
    /**
     * Header title used for the first group of each response, in place of a formatted month.
     */
    private String month = "本月";
    /**
     * Backing list handed to the adapter when it is built; later results go to setNewData rather
     * than being added here.
     */
    List<WalletDetail> mDatas = new ArrayList<>();
    private boolean isAutoLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Order matters: initViews creates the adapter and presenter that initListener and
        // initData use.
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mToolbar.setTitleText("明细");
        linearLayoutManager = new LinearLayoutManager(this);
        mRvDetail.setLayoutManager(linearLayoutManager);
        mAdapter = new WalletDetailAdapter(mDatas);
        mAdapter.bindToRecyclerView(mRvDetail);
        // Shown by the adapter whenever its data is empty, for example after a response with no
        // non-empty groups.
        mAdapter.setEmptyView(R.layout.layout_empty);
        mRvDetail.setAdapter(mAdapter);

        // month header items (type 1) stay pinned at the top
        mRvDetail.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mRvDetail.setAdapter(mAdapter);
        walletDetailPresenter = new WalletDetailPresenter(this);
    }

    private void initListener() {
        // Load-more is disabled, so the list changes only through the initial request and
        // refreshes, each of which replaces the data.
        mAdapter.setEnableLoadMore(false);
        mSrlDetail.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        showLoding("正在加载", false);
        // The loading indicator opened here is closed by whichever presenter callback arrives.
        walletDetailPresenter.requestWalletDetail(laterMonth);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {
        // Same request as initData; the spinner is stopped in the success or failure callback.
        walletDetailPresenter.requestWalletDetail(laterMonth);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's flattened list, so it can land on a month header; those
        // rows (type 1) open nothing.
        WalletDetail walletDetail = mAdapter.getData().get(position);
        if (walletDetail.getItemType() != 1) {
            Intent intent = new Intent(this, BillDetailActivity.class);
            // The whole record is passed under the "data" extra for the bill screen to read.
            intent.putExtra("data", walletDetail);
            startActivity(intent);
        }
    }

    @Override
    public void requestWalletDetailSuccess(WalletDetailData walletDetailData) {
        dismissLoging();
        mSrlDetail.setRefreshing(false);
        // A null response only stops the indicators; the current list stays as it is.
        if (walletDetailData != null) {
            List<WalletDetailData.WalletDetailDataBean> data = walletDetailData.getData();
            List<WalletDetail> totals = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                // Groups that are null or have no records are skipped, so no month header appears
                // without rows under it.
                if (data.get(i) == null || data.get(i).getData() == null || data.get(i).getData().isEmpty()) {
                    continue;
                }
                WalletDetailData.WalletDetailDataBean dataBean = data.get(i);
                List<WalletDetail> detailList = dataBean.getData();
                // Index 0 is the response's first group, not the first group added: if group 0 was
                // skipped, the next group gets a TimeUtils.getMonth title instead of the fixed
                // label.
                if (i == 0) {
                    // Header row of type 1 carrying the group's title and its in and out totals,
                    // followed directly by that group's records.
                    totals.add(new WalletDetail(1, month, dataBean.getInAmount(), dataBean.getOutAmount()));
                    totals.addAll(detailList);
                } else {
                    totals.add(new WalletDetail(1, TimeUtils.getMonth(dataBean.getMonth()), dataBean.getInAmount(), dataBean.getOutAmount()));
                    totals.addAll(detailList);
                }

            }

            // Replaces rather than appends, so each refresh rebuilds the whole list.
            mAdapter.setNewData(totals);
        }
    }

    @Override
    public void requestWalletDetailFail(String msg) {
        dismissLoging();
        mSrlDetail.setRefreshing(false);
        // Only the indicators are reset; the displayed list is kept.
        mAdapter.loadMoreComplete();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }
}
