/*
 * Displays a paged list of orders fetched with requestNoCommentOrder through a StoreOrderPresenter
 * that is held in a field. Load-more starts disabled and is only switched on once a first-page
 * response reports that more pages exist. Refresh, resume and load-more all draw page numbers from
 * pageIndex by post-increment. The StoreOrderView callbacks update the adapter and the refresh
 * spinner. On failure the counter is decremented so the lost page is requested again.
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
public class EvaluationFragment extends BaseMVPFragment<StoreOrderPresenter> implements StoreOrderView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ShopOrderAdapter adapter;
    private int type;
    /**
     * The page number the next request will use. Each request moves it forward by one and each
     * failure moves it back.
     */
    private int pageIndex = 1;
    private StoreOrderPresenter storeOrderPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        // The @BindView fields are null until this binding runs.
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new ShopOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        // The empty view is inflated into the bound RecyclerView, so the adapter must already be
        // attached.
        adapter.setEmptyView(R.layout.layout_empty);
        // Keeps load-more off before any data has arrived. requestOrderSuccess decides from
        // hasNext whether to turn it on.
        adapter.setEnableLoadMore(false);
        storeOrderPresenter = new StoreOrderPresenter(this);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            pageIndex = 1;
            // Sends page 1, then leaves pageIndex at 2 for the next load-more.
            storeOrderPresenter.requestNoCommentOrder(pageIndex ++);

        });
        adapter.setOnLoadMoreListener(() -> {
            storeOrderPresenter.requestNoCommentOrder(pageIndex ++);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in onCreateView, so a resume before that sends nothing. Any
        // later resume restarts at page 1.
        if (storeOrderPresenter != null) {
            pageIndex = 1;
            storeOrderPresenter.requestNoCommentOrder(pageIndex ++);
        }
    }


    @NonNull
    @Override
    public StoreOrderPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestOrderSuccess(OrderData data) {
        swipeRefreshLayout.setRefreshing(false);
        // Swaps in this page as the whole list. Load-more follows the response's hasNext flag.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {
        // Releases the load-more state and adds the new rows after the current ones.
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
        // Rolls back the increment made when the failed request was sent. A load-more that asked
        // for page 2 and left 3 is reset to 2.
        pageIndex--;
        ToastUtils.showShort(msg);
    }



}
