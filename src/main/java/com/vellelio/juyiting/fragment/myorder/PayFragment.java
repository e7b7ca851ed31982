/*
 * Lists the buyer's unpaid orders in a pull-to-refresh list that loads more pages on scroll, and
 * lets a row be opened, paid or closed. Every fetch goes through the presenter created in
 * onCreateView. Its replies come back through the BuyOrderView callbacks: requestOrderSuccess
 * replaces the list, loadMoreOrderSuccess appends to it, and requestDataFail stops the spinners.
 * Refresh and load-more share pageIndex, which each refresh resets to 1 and each request moves to
 * the next page as it is sent. Closing an order takes two steps: the tapped order waits in
 * closingOrders until closeOrderSuccess removes it from the list.
 */
package com.vellelio.juyiting.fragment.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

public class PayFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyerOrderAdapter adapter;
    /**
     * Orders waiting for a close reply, keyed by the row index sent to the presenter. An entry
     * lives from the confirm tap until closeOrderSuccess, and a second close on the same row
     * before the reply overwrites the first.
     */
    private final SparseArray<BuyOrderData.ObjectsBean> closingOrders = new SparseArray<>();
    /**
     * Next page to request. Requests post-increment it, so after a refresh it reads 2.
     */
    private int pageIndex = 1;
    private int type;
    private BuyOrderPresenter buyOrderPresenter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        adapter = new BuyerOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until a first page reports that more pages exist, as checked in
        // requestOrderSuccess.
        adapter.setEnableLoadMore(false);
        buyOrderPresenter = new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                // A row tap and the pay button both open this detail route, keyed by "order_id".
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withString("order_id", data.getId())
                        .navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.left_btn:
                        // Every row shares both buttons, so the action is picked from the label
                        // text the adapter put on the button, not from the view id alone.
                        String text = ((TextView) view).getText().toString();
                        if ("关闭订单".equals(text)) {
                            // Nothing is sent until the user confirms, and the left dialog button
                            // only dismisses the dialog.
                            TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                            dialog.show();
                            dialog.setTitle("温馨提示");
                            dialog.setContent("确定关闭当前订单?");
                            dialog.setRight("确定");
                            dialog.setImage(R.mipmap.icon_delete_art);
                            dialog.setOnLeftListent(v1 -> {//取消
                                dialog.dismiss();
                            });
                            dialog.setOnRightListent(v2 -> { //确定
                                dialog.dismiss();
                                // The position is the row index at tap time. closeOrderSuccess
                                // receives it back and removes the order tapped there.
                                closingOrders.put(position, data);
                                buyOrderPresenter.requestCloseOrder(position, data.getId());
                            });
                        } else if ("物流信息".equals(text)) {//物流信息

                        } else if ("填写单号".equals(text)) {

                        }
                        break;
                    case R.id.right_btn:
                        String text2 = ((TextView) view).getText().toString();
                        if ("去付款".equals(text2)) {
                            ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                                    .withString("order_id", data.getId())
                                    .navigation();
                        }
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(() -> {
            // The page number advances as the request goes out, and requestDataFail steps it back
            // if this load-more fails.
            buyOrderPresenter.requestNoPayOrder(pageIndex++);
        }, mRecycleView);
    }

    private void refreshData() {
        // Example: the refresh requests page 1 and leaves pageIndex at 2, so the first load-more
        // asks for page 2 and leaves 3.
        pageIndex = 1;
        buyOrderPresenter.requestNoPayOrder(pageIndex++);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so coming back from the detail or pay screen brings
        // back page 1 only and drops pages appended earlier.
        refreshData();
    }

    @NonNull
    @Override
    public BuyOrderPresenter initDaggerPresenter() {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestOrderSuccess(BuyOrderData data) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the rows and turns load-more on only when the server reports another page.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void closeOrderSuccess(int position) {
        // The position is only a key into closingOrders. The order itself is removed by object,
        // not by index, so it is still found after rows above it have moved, as long as the same
        // object is still in the list.
        BuyOrderData.ObjectsBean closed = closingOrders.get(position);
        closingOrders.remove(position);
        adapter.getData().remove(closed);
        // Redraws every row, so later taps get positions that match the shortened list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {
        // Clears the loading state, then appends the new page after the current rows.
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        // Marks the list as fully loaded, so reaching the end no longer requests pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // isLoading is true only while a load-more is pending, so a failed refresh leaves
        // pageIndex alone. A failed load-more of page 3 moves it from 4 back to 3, and the next
        // scroll asks for page 3 again.
        if (adapter.isLoading()) {
            pageIndex--;
        }
        adapter.loadMoreComplete();
        ToastUtils.showShort(msg);
    }

    @Override
    public void sureAddressSuccess() {

    }

    @Override
    public void requestDataSuccess() {

    }

    @Override
    public void getShopImAccountSuccess(Imaccount imAccount) {

    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> data) {

    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }
}
