/*
 * Shows a seller's store orders for one status string in a list with pull-to-refresh and
 * load-more, ten orders per page. The status comes from the fragment arguments, with "all" as the
 * default. refreshData and the load-more listener both ask StoreOrderPresenter for a page. The
 * presenter answers through the StoreOrderView callbacks: a first page replaces the list, a later
 * page is appended, and a failure steps the page counter back. A refresh runs on every resume, but
 * only while LoginManager reports a logged-in user.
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
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShopOrderAdapter;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

@Route(path = "/order/payment")
public class SellerOrderFragment extends BaseMVPFragment<StoreOrderPresenter> implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the next page to request; each request post-increments it, so after page 1 is sent it
     * reads 2.
     */
    private int pageIndex = 1;
    private int type;
    private ShopOrderAdapter adapter;
    private StoreOrderPresenter storeOrderPresenter;
    /**
     * Keeps "all" when there are no arguments or no "status" key.
     */
    private String status = "all";

    /**
     * Stores the status under the "status" key, which onCreateView reads back.
     */
    public static SellerOrderFragment newInstance(String status) {
        SellerOrderFragment fragemnt = new SellerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragemnt.setArguments(bundle);
        return fragemnt;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.seller_order_fragment);
        ButterKnife.bind(this,getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until the first response reports whether another page exists.
        adapter.setEnableLoadMore(false);
        if (getArguments() != null) {
            status = getArguments().getString("status", status);
        }
        // refreshData is a no-op until this field is set, because it checks for null first.
        storeOrderPresenter = new StoreOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        // Sends the current pageIndex, then increments it; after a refresh pageIndex is 2, so this
        // requests page 2 and leaves 3.
        adapter.setOnLoadMoreListener(() -> storeOrderPresenter.requestStoreOrder(status, pageIndex++, 10), mRecycleView);
    }

    /**
     * Reloads from page 1 on every resume, which drops any pages already appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginManager.getInstance().isLogin()) {
            refreshData();
        }
    }

    public void refreshData() {
        if (storeOrderPresenter != null) {
            // Resets to page 1 and requests it, leaving pageIndex at 2 for the next load-more.
            pageIndex = 1;
            storeOrderPresenter.requestStoreOrder(status, pageIndex++, 10);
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
    public void requestOrderSuccess(OrderData orderData) {
        swipeRefreshLayout.setRefreshing(false);
        // A first page replaces the whole list, and hasNext decides whether load-more stays
        // enabled.
        adapter.setNewData(orderData.getObjects());
        adapter.setEnableLoadMore(orderData.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData shopOrderDetailData) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData orderData) {
        // Ends the loading footer first, then appends the new page after the existing rows.
        adapter.loadMoreComplete();
        adapter.addData(orderData.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // Undoes the post-increment so the failed page is asked for again; a failed load of page 3
        // leaves 4, and this brings it back to 3.
        pageIndex--;
        ToastUtils.showShort(msg);
    }
}
