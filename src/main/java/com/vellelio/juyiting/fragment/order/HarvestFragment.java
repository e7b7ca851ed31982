/*
 * Shows orders fetched page by page with requestNoReceiveOrder from a StoreOrderPresenter built
 * inside onCreateView. A swipe refresh and every onResume restart at page 1, and the adapter's
 * load-more requests the following page. Page numbers come from pageIndex, which is
 * post-incremented on each request and decremented on failure. The presenter reports back through
 * the StoreOrderView methods, which replace or extend the adapter's data and stop the refresh
 * spinner.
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
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShopOrderAdapter;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

@Route(path = "/order/harvest")
public class HarvestFragment extends BaseMVPFragment implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopOrderAdapter adapter;
    /**
     * The page the next request sends. Refreshing sets it to 1 before the call, so it reads 2
     * afterwards.
     */
    private int pageIndex = 1;
    private StoreOrderPresenter storeOrderPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        // Binds the views that are used below; until then both annotated fields are null.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        // Needs the adapter bound first, because the empty layout is inflated against the attached
        // RecyclerView.
        adapter.setEmptyView(R.layout.layout_empty);
        storeOrderPresenter = new StoreOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // Restarts from the first page. The call sends 1 and leaves pageIndex at 2.
            pageIndex = 1;
            storeOrderPresenter.requestNoReceiveOrder(pageIndex++);

        });
        adapter.setOnLoadMoreListener(() -> {
            // Requests the page held in pageIndex and advances it. For example, a value of 2 sends
            // page 2 and becomes 3.
            storeOrderPresenter.requestNoReceiveOrder(pageIndex++);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume that comes before onCreateView has assigned the presenter. After
        // that, each resume reloads page 1.
        if (storeOrderPresenter != null) {
            pageIndex = 1;
            storeOrderPresenter.requestNoReceiveOrder(pageIndex++);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestOrderSuccess(OrderData data) {
        swipeRefreshLayout.setRefreshing(false);
        // The list becomes just this page. Load-more is enabled only when isHasNext is true.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {
        // Finishes the pending load-more, then appends this page's objects.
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
        // Reverts the post-increment of the failed call, so the next load-more asks for the same
        // page: 3 is set back to 2 after a failed page 2.
        pageIndex--;
        ToastUtils.showShort(msg);
    }
}
