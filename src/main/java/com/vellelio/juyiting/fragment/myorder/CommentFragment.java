/*
 * Lists orders still waiting for a review, fetched page by page through requestNoCommentOrder, and
 * sends a tap on a row to the order detail page. onResume and pull-to-refresh call refreshData,
 * which restarts at page 1. The presenter then answers through requestOrderSuccess,
 * loadMoreOrderSuccess, loadMoreEnd or requestDataFail, which share pageIndex and the adapter with
 * the load-more listener. Only the right button with the review label acts; the left button does
 * nothing.
 */
package com.vellelio.juyiting.fragment.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.myorder.BuyerOrderAdapter;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.mvp.myorder.BuyOrderView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyOrderPresenter buyOrderPresenter;
    private ArrayList<String> datas = new ArrayList<>(5);
    /**
     * Next page for load-more. refreshData leaves it at 2, and loadMoreOrderSuccess adds one for
     * each page received.
     */
    private int pageIndex = 1;
    private BuyerOrderAdapter adapter;
    private int type;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        ButterKnife.bind(this, getContentView());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new BuyerOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until a response reports a next page.
        adapter.setEnableLoadMore(false);

        buyOrderPresenter = new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final BuyOrderData.ObjectsBean info = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                // Besides the id, the detail page here also gets the order type under
                // "order_type".
                ARouter
                        .getInstance().build("/root/my_order_pay_delivery_detail")
                        .withString("order_id", info.getId())
                        .withString("order_type", info.getType())
                        .navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BuyOrderData.ObjectsBean info = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The left button is accepted but ignored in this list.
                    case R.id.left_btn:
                        break;
                    case R.id.right_btn:
                        String status1 = ((TextView) view).getText().toString();
                        // Uses getTitle and getPhotos here, where the buyer list uses getName and
                        // getPhotoKeys. The image is "" when the goods has no photo.
                        if ("去评价".equals(status1)) {
                            ARouter.getInstance()
                                    .build("/root/my_order_publish_comment")
                                    .withString("orderId", info.getId())
                                    .withString("name", info.getGoods().getTitle())
                                    .withString("url", info.getGoods().getPhotos() != null && info.getGoods().getPhotos().size() > 0 ? info.getGoods().getPhotos().get(0) : "")
                                    .navigation();
                        }
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // refreshData requests page 1 and leaves pageIndex at 2, so each load-more asks for 2,
            // then 3 once page 2 has arrived.
            buyOrderPresenter.requestNoCommentOrder(pageIndex);
        }, mRecycleView);
    }

    /**
     * Requests page 1 and leaves pageIndex at 2. Only the page number is passed: no status and no
     * page size.
     */
    private void refreshData() {
        pageIndex = 1;
        buyOrderPresenter.requestNoCommentOrder(pageIndex++);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, with no login check.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestOrderSuccess(BuyOrderData datas) {
        List<BuyOrderData.ObjectsBean> objects = datas.getObjects();
        swipeRefreshLayout.setRefreshing(false);

        // Replaces all rows with the first page, dropping anything load-more had appended.
        adapter.setNewData(objects);

        adapter.setEnableLoadMore(datas.isHasNext());
    }

    @Override
    public void closeOrderSuccess(int position) {

    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData addressBean) {

    }

    @Override
    public void sureAddressSuccess() {

    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {
        // pageIndex moves only when a page arrives. A failed load-more leaves it unchanged, so the
        // retry asks for the same page.
        pageIndex++;
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        // Stops both the pull spinner and the loading footer, then shows the message.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        ToastUtils.showShort(msg);
    }

    @Override
    public void requestDataSuccess() {

    }

    @NonNull
    @Override
    public BuyOrderPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void getShopImAccountSuccess(Imaccount data) {

    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> data) {

    }
}
