/*
 * Presents paged orders fetched with requestNoPayOrder from a StoreOrderPresenter that the
 * fragment instantiates itself. Load-more is disabled at setup and switched on only when a
 * first-page response says more data exists. pageIndex drives every request: it is reset to 1 on
 * refresh and resume, post-incremented on each call, and decremented on failure. The
 * StoreOrderView callbacks apply the results to a ShopOrderAdapter and clear the refresh
 * indicator.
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

@Route(path = "/order/payment")
public class PaymentFragment extends BaseMVPFragment<StoreOrderPresenter> implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopOrderAdapter adapter;
    private int type;
    /**
     * Next page number to send. It sits one ahead of the last page requested.
     */
    private int pageIndex = 1;
    private StoreOrderPresenter storeOrderPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        // Binding must run first, since mRecycleView and swipeRefreshLayout are used straight
        // after.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        // Depends on the bindToRecyclerView call above, which gives the empty layout its parent.
        adapter.setEmptyView(R.layout.layout_empty);
        // No load-more until the first response. requestOrderSuccess re-enables it from hasNext.
        adapter.setEnableLoadMore(false);
        storeOrderPresenter = new StoreOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            pageIndex = 1;
            // Sends page 1 and leaves the counter at 2.
            storeOrderPresenter.requestNoPayOrder(pageIndex++);

        });
        adapter.setOnLoadMoreListener(() -> {
            storeOrderPresenter.requestNoPayOrder(pageIndex++);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only after onCreateView. Each resume after that reloads from page
        // 1.
        if (storeOrderPresenter != null) {
            pageIndex = 1;
            storeOrderPresenter.requestNoPayOrder(pageIndex++);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @NonNull
    @Override
    public StoreOrderPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestOrderSuccess(OrderData data) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces all rows with this page, then enables load-more only if the server reports a
        // next page.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {
        // Marks the load-more as done, then adds the new page beneath the existing rows.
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
        // Compensates for the increment done when sending. A failed page 2 load had left 3, and
        // this restores 2 so the retry matches.
        pageIndex--;
        ToastUtils.showShort(msg);
    }


}
