/*
 * Shows a paged list of buyer orders awaiting receipt and lets the user confirm receipt of one.
 * onCreateView wires the list, pull-to-refresh, row taps and load-more to a BuyOrderPresenter it
 * builds itself, and the presenter answers through the BuyOrderView callbacks below. refreshData
 * asks for page 1 and requestOrderSuccess replaces the rows, while load-more asks for pageIndex
 * and loadMoreOrderSuccess appends. Confirming receipt goes through a two-button dialog to
 * requestSureOrder, and requestDataSuccess then reloads from page 1.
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
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

/**
 * 买家订单列表--待收货
 */

public class SureFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreateView; the list callbacks below use it without a null check.
     */
    private BuyerOrderAdapter adapter;
    /**
     * The next page to request. refreshData asks for page 1 and leaves this at 2, so the first
     * load-more asks for page 2, and this moves to 3 once that page arrives.
     */
    private int pageIndex = 1;
    private BuyOrderPresenter buyOrderPresenter;
    private int type;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.payment_fragment_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // Starts with no data; rows arrive through setNewData in requestOrderSuccess.
        adapter = new BuyerOrderAdapter(null);
        adapter.bindToRecyclerView(mRecycleView);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until a first page arrives and requestOrderSuccess turns it on from
        // hasNext.
        adapter.setEnableLoadMore(false);
        // Built here rather than injected; every request in this class goes through this field.
        buyOrderPresenter = new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's order id is passed as "order_id" to the delivery detail screen; coming
                // back from it runs onResume, which reloads page 1.
                BuyOrderData.ObjectsBean objectsBean = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withString("order_id", objectsBean.getId())
                        .navigation();
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean objectsBean = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.right_btn:
                        // The right button's action is chosen by its shown label; only the 确认收货
                        // label opens the dialog, and any other label does nothing here.
                        if ("确认收货".equals(((TextView)view).getText().toString())) {
                            //确认收货
                            showConfirmGoods(objectsBean.getId());
                        }
                        break;
                    case R.id.left_btn:
                        break;
                    default:
                        break;
                }
            }
        });

        // Sends the current pageIndex. It advances only when the page arrives.
        adapter.setOnLoadMoreListener(() -> buyOrderPresenter.requestNoReceiveOrder(pageIndex), mRecycleView);
    }

    /**
     * Called on pull-to-refresh, on every onResume and after a confirmed receipt; the shown rows
     * stay until requestOrderSuccess replaces them.
     */
    private void refreshData() {
        pageIndex = 1;
        buyOrderPresenter.requestNoReceiveOrder(pageIndex++);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestOrderSuccess(BuyOrderData buyOrderData) {
        // Stops the refresh spinner whether or not the reload came from a swipe.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(buyOrderData.getObjects());
        // Load-more is on only when the server reports another page; a page with hasNext false
        // turns it off and the footer no longer fires.
        adapter.setEnableLoadMore(buyOrderData.isHasNext());
    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData buyOrderData) {
        pageIndex++;
        // Clears the footer's loading state so scrolling can fire the next page; stopping at the
        // last page is left to loadMoreEnd.
        adapter.loadMoreComplete();
        adapter.addData(buyOrderData.getObjects());
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData shopOrderDetailData) {

    }

    @Override
    public void getShopImAccountSuccess(Imaccount imaccount) {

    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void closeOrderSuccess(int pos) {

    }

    @Override
    public void requestDataFail(String errorMsg) {
        // pageIndex is untouched here, so after a failed load-more the next attempt asks for the
        // same page again.
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void requestDataSuccess() {
        ToastUtils.showShort("确认收货，付款给卖家");
        // Reloads from page 1 so the list matches the server after the receipt is confirmed.
        refreshData();
    }

    @NonNull
    @Override
    public BuyOrderPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> responseData) {

    }

    @Override
    public void sureAddressSuccess() {

    }

    //确认收货对话框
    private void showConfirmGoods(String orderId) {
        // The dialog is shown first and filled in afterwards; only the right button gets a label
        // here.
        TwoBtnDialog mTwoBtnDialog = new TwoBtnDialog(getActivity());
        mTwoBtnDialog.show();
        mTwoBtnDialog.setTitle(getString(R.string.receive_sure_title));
        mTwoBtnDialog.setImage(R.mipmap.icon_receive);
        mTwoBtnDialog.setRight(getString(R.string.sure));
        mTwoBtnDialog.setOnLeftListent(view -> {
            mTwoBtnDialog.dismiss();
        });
        mTwoBtnDialog.setOnRightListent(view -> {
            // orderId is captured from the tapped row; the dialog closes at once without waiting,
            // and the outcome comes back through the view callbacks.
            buyOrderPresenter.requestSureOrder(orderId);
            mTwoBtnDialog.dismiss();
        });
    }
}
