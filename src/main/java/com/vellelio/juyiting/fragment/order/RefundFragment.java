/*
 * Displays orders fetched with requestReturnOrder from a StoreOrderPresenter owned by the
 * fragment, loaded page by page with pull-to-refresh. onCreateView sets up the list and the
 * listeners. A refresh or resume restarts at page 1, while load-more continues from pageIndex.
 * Every request post-increments pageIndex, and a failure decrements it. Responses reach the
 * StoreOrderView callbacks, which replace or append the adapter's rows.
 */
package com.vellelio.juyiting.fragment.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShopOrderAdapter;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

@Route(path = "/order/refund")
public class RefundFragment extends BaseMVPFragment implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopOrderAdapter adapter;
    private StoreOrderPresenter storeOrderPresenter;
    /**
     * One past the last page requested. After a refresh it is 2.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        // Populates the annotated view fields, which are used immediately below.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        // The empty layout is inflated into the bound RecyclerView, so this call must follow
        // bindToRecyclerView.
        adapter.setEmptyView(R.layout.layout_empty);
        storeOrderPresenter = new StoreOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // Back to page 1. The request sends 1 and moves pageIndex to 2.
            pageIndex = 1;
            storeOrderPresenter.requestReturnOrder(pageIndex++);

        });
        adapter.setOnLoadMoreListener(() -> {
            // Sends the current pageIndex and advances it. A value of 4 requests page 4 and leaves
            // 5.
            storeOrderPresenter.requestReturnOrder(pageIndex++);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload if onCreateView has not yet created the presenter. Otherwise it reloads
        // page 1 on every resume.
        if (storeOrderPresenter != null) {
            pageIndex = 1;
            storeOrderPresenter.requestReturnOrder(pageIndex++);
        }
    }

    @Override
    public void requestOrderSuccess(OrderData data) {
        swipeRefreshLayout.setRefreshing(false);
        // Shows only this page and allows load-more when isHasNext is true.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // Takes back the failed request's increment, so load-more retries the same page.
        pageIndex--;
        ToastUtils.showShort(msg);
    }

    @NonNull
    @Override
    public StoreOrderPresenter initDaggerPresenter() {
        return null;
    }
}
