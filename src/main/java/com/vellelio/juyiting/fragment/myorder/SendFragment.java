/*
 * Lists the buyer's orders still waiting for shipment with pull-to-refresh and paged loading. A
 * row tap opens the order detail, and the right button sends a shipping reminder. Unlike the other
 * two order lists, a load-more request here leaves pageIndex alone and loadMoreOrderSuccess
 * advances it, so a failed page needs no rollback. Requests go to the presenter created in
 * onCreateView, and replies come back through BuyOrderView: requestOrderSuccess replaces the rows
 * and loadMoreOrderSuccess appends them.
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

public class SendFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyerOrderAdapter adapter;
    /**
     * Next page for load-more. refreshData leaves it at 2, and after that it moves only on a
     * successful load-more.
     */
    private int pageIndex = 1;
    private ArrayList<String> datas = new ArrayList<>(5);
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
        // requestOrderSuccess turns load-more on once the first page reports a next one.
        adapter.setEnableLoadMore(false);
        buyOrderPresenter=new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(()->refreshData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean) adapter.getData().get(position);
                // Uses the same detail route and "order_id" key as the unpaid-order list.
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withString("order_id", data.getId())
                        .navigation();
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // Sends the current page; it advances once that page has loaded. After a refresh this is page 2.
            buyOrderPresenter.requestNoDeliveryOrder(pageIndex);
        },mRecycleView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.left_btn:

                        break;
                    case R.id.right_btn:
                        // The action is picked from the label text on the shared right button.
                        String text2 = ((TextView) view).getText().toString();
                        if("提醒发货".equals(text2)){
                            // Sends only the order id and leaves the list as it is.
                            buyOrderPresenter.requestTipSend(data.getId());
                        }
                        break;
                }
            }
        });
    }

    private void refreshData() {
        pageIndex = 1;
        buyOrderPresenter.requestNoDeliveryOrder(pageIndex++);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume and drops pages appended before.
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
        adapter.setNewData(data.getObjects());
        // Load-more turns on only when the server reports another page.
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
        // Example: after a refresh pageIndex is 2, page 2 loads and it becomes 3, so the next
        // scroll asks for page 3.
        pageIndex++;
    }

    @Override
    public void loadMoreEnd() {
        // Stops further page requests for this list.
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // pageIndex is not touched because it advances only on success, so after page 2 fails the
        // next scroll asks for page 2 again.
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

    @Override
    public void closeOrderSuccess(int position) {

    }
}
