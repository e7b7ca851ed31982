/*
 * Lists orders page by page, fetched with requestNoDeliveryOrder from a StoreOrderPresenter that
 * the fragment creates in onCreateView. pageIndex is shared by the refresh listener, the load-more
 * listener and onResume. Each of them sends the current value and post-increments it. The view
 * callbacks then either swap in a fresh first page or append further pages. When a request fails,
 * the counter is rolled back so the same page can be asked for again.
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

@Route(path = "/order/delivery")
public class DeliveryFragment extends BaseMVPFragment<StoreOrderPresenter> implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopOrderAdapter adapter;
    /**
     * Holds the page that the next load-more will send. After page 1 has been requested it is 2.
     */
    private int pageIndex = 1;
    int type;
    private StoreOrderPresenter storeOrderPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        // Binds the annotated views. The adapter setup below needs mRecycleView to be non-null.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        // This must follow bindToRecyclerView, because an empty view given by layout id is
        // inflated against the attached RecyclerView.
        adapter.setEmptyView(R.layout.layout_empty);
        storeOrderPresenter = new StoreOrderPresenter(this);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // Resets paging. Page 1 is sent, and pageIndex becomes 2.
            pageIndex = 1;
            storeOrderPresenter.requestNoDeliveryOrder(pageIndex ++);

        });
        adapter.setOnLoadMoreListener(() -> {
            // Sends the current page and advances the counter. With pageIndex at 3, this requests
            // page 3 and leaves 4.
            storeOrderPresenter.requestNoDeliveryOrder(pageIndex ++);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after onCreateView has built the presenter. Coming back to this fragment
        // always reloads from page 1 and resets the counter to 2.
        if (storeOrderPresenter != null) {
            pageIndex = 1;
            storeOrderPresenter.requestNoDeliveryOrder(pageIndex ++);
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
        // Sets the list to exactly this page's objects. Load-more is then switched on or off from
        // isHasNext.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {
        // Ends the load-more footer state before the new page is added after the existing rows.
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter there are no more pages, so the load-more listener stops firing.
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // Steps back over the failed request's increment. A failed page 2 request had left
        // pageIndex at 3, and this returns it to 2 for the retry.
        pageIndex--;
        ToastUtils.showShort(msg);
    }


}
