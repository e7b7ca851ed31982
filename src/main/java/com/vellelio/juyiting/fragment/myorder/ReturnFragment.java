/*
 * Lists the buyer's return and refund orders with pull-to-refresh and page-by-page loading, and
 * turns row taps into navigation to the return detail, tracking-number entry or logistics screens.
 * pageIndex is reset to 1 on each refresh, advanced as each request is sent, and stepped back when
 * a load-more fails. Data arrives through the BuyOrderView callbacks from the presenter built in
 * onCreateView: requestOrderSuccess replaces the rows, loadMoreOrderSuccess appends them, and the
 * other callbacks do nothing here. Both left-button actions read the refund record on the tapped
 * order, so rows that show those labels are expected to carry one.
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

public class ReturnFragment extends BaseMVPFragment<BuyOrderPresenter> implements BuyOrderView{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BuyerOrderAdapter adapter;
    /**
     * Next page to request. It reads 2 after a refresh because requests post-increment it.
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
        // Load-more stays off until the first page reports that more pages exist.
        adapter.setEnableLoadMore(false);
        buyOrderPresenter=new BuyOrderPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(()->refreshData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean)adapter.getData().get(position);
                // Return screens take the id under "orderId", which is a different key from the
                // "order_id" used by the pay detail route.
                ARouter.getInstance().build("/root/my_order_return_info").withString("orderId",data.getId()).navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderData.ObjectsBean data = (BuyOrderData.ObjectsBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.left_btn:
                        String text = ((TextView) view).getText().toString();
                        // The action comes from the label the adapter put on the shared left
                        // button, so a row offers only what its label says.
                        if("填写单号".equals(text)){
                            // Rows that show this label must carry a refund record. Only the
                            // address inside it may be null.
                            ShopOrderDetailData.AddressBean address = data.getRefund().getAddress();
                            String addressName="";
                            if(address!=null){
                                // The parts are joined in the order province, city, region, street
                                // with no separator. The value stays empty when the refund has no
                                // address.
                                addressName=address.getProvince()+address.getCity()+address.getRegion()+address.getStreet();
                            }
                            // Passes the order id and number, plus the refund's type, contact name
                            // and phone, as string extras.
                            ARouter.getInstance().build("/root/my_order_edit_tickets").withString("orderId",data.getId())
                                    .withString("no",data.getNo())
                                    .withString("type",data.getRefund().getType())
                                    .withString("refundname",data.getRefund().getRefundname())
                                    .withString("refundphone",data.getRefund().getRefundphone())
                                    .withString("address",addressName).navigation();
                        }else if("物流信息".equals(text)){//物流信息
                            // When the refund has no shipping record yet, no navigation happens
                            // and the button does nothing.
                            ShopOrderDetailData.ShipPingBean shipping = data.getRefund().getShipping();
                            ShopOrderDetailData.AddressBean address = data.getRefund().getAddress();
                            if(shipping!=null){
                                // Only refund type "2" is passed through and any other type is
                                // sent as "1", so the type must be non-null. The image is the
                                // first goods photo, or "" when the goods has none.
                                ARouter.getInstance()
                                        .build("/root/my_order_logistics_detail")
                                        .withString("number",shipping.getNo())
                                        .withString("company",shipping.getExpress())
                                        .withString("payorder",data.getNo())
                                        .withString("type",data.getRefund().getType().equals("2")?"2":"1")
                                        .withString("image",data.getGoods().getPhotos() != null && data.getGoods().getPhotos().size() > 0 ? data.getGoods().getPhotos().get(0) : "")
                                        .withString("address",address!=null?address.getProvince()+address.getCity()+address.getRegion()+address.getStreet():"")
                                        .navigation();
                            }
                        }
                        break;
                    case R.id.right_btn:
                        String text2 = ((TextView) view).getText().toString();
                        if("查看详情".equals(text2)){
                            // Same destination and key as a plain row tap.
                            ARouter.getInstance().build("/root/my_order_return_info").withString("orderId",data.getId()).navigation();
                        }
                        break;
                }
            }
        });
        // The page number advances as the request is sent, and requestDataFail undoes it when this
        // load-more fails.
        adapter.setOnLoadMoreListener(() -> {
            //加载更多订单
            buyOrderPresenter.requestReturnOrder(pageIndex++);
        },mRecycleView);
    }

    private void refreshData() {
        // Example: the refresh requests page 1 and leaves pageIndex at 2, then the first load-more
        // requests 2 and leaves 3.
        pageIndex = 1;
        buyOrderPresenter.requestReturnOrder(pageIndex++);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume fetches the rows again after the user returns from the screens
        // opened above, and drops pages appended earlier.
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
        // Replaces the rows and enables load-more only when the server reports another page.
        adapter.setNewData(data.getObjects());
        adapter.setEnableLoadMore(data.isHasNext());
    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {
        // Clears the loading state, then appends the page after the current rows.
        adapter.loadMoreComplete();
        adapter.addData(data.getObjects());
    }

    @Override
    public void loadMoreEnd() {
        // Stops further page requests for this list.
        adapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // isLoading is true only while a load-more is pending, so a failed refresh keeps pageIndex
        // as it is. Example: a failed load-more of page 2 moves it from 3 back to 2.
        if (adapter.isLoading()) {
            // The failed page is requested again on the next scroll.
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

    @Override
    public void closeOrderSuccess(int position) {

    }
}
