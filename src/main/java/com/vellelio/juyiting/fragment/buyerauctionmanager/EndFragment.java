/*
 * Lists the buyer's ended auctions (type "auction_end") in a paged, pull-to-refresh list with a
 * pay button per row. onCreateView sets up the list and presenter and requests page 1, and
 * onResume reloads page 1 whenever the user is logged in. The presenter callbacks replace the
 * rows, append them, end paging or report errors, and pageIndex is kept in step by refresh,
 * load-more and the failure rollback. toPayBidMoney builds a prepay request from a PaymentBean,
 * shows loading dialogs while it is sent, and reloads the list after a successful payment.
 */
package com.vellelio.juyiting.fragment.buyerauctionmanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BuyerManagerAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.mvp.buyerAuctionManager.BuyerAuctionView;
import com.vellelio.juyiting.mvp.buyerAuctionManager.BuyerAuctionrPresenter;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.util.List;

public class EndFragment extends BaseMVPFragment implements BuyerAuctionView {

    private BuyerAuctionrPresenter presenter ;

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BuyerManagerAdapter buyerManagerAdapter;
    /**
     * One-based page of the latest request; reset to 1 by refreshData and pre-incremented by each
     * load-more.
     */
    private int pageIndex = 1;
    private String type="auction_end";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        // The views can only be bound once the content view exists, so this must follow
        // setContentView.
        ButterKnife.bind(this,getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));

        // Same adapter as the other tabs; the second argument is 2 here, against 0 in the bid tab
        // and 1 in the reminder tab.
        buyerManagerAdapter = new BuyerManagerAdapter(null, 2);
        // Binding comes before setEmptyView, which inflates the empty layout against the bound
        // RecyclerView.
        buyerManagerAdapter.bindToRecyclerView(mRecycleView);
        buyerManagerAdapter.setEmptyView(R.layout.layout_empty);

        // The presenter must exist before refreshData runs; unlike the bid tab, no bidRead call is
        // made here.
        presenter = new BuyerAuctionrPresenter(this);

        //第一次拉取数据
        refreshData();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        buyerManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerAuctionBean.AuctionGoodsBean auctionGoodsBean = buyerManagerAdapter.getData().get(position).getAuctionGoods();
                // "special" items open the native detail route by id; any other type, null
                // included, goes to the web page.
                if("special".equals(auctionGoodsBean.getType())){
                    ARouter.getInstance()
                            .build("/visitor/specical_auction_detail")
                            .withString("id", auctionGoodsBean.getId())
                            .navigation();
                    return;
                }
                // The millisecond timestamp gives each tap a distinct URL for the same id.
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + auctionGoodsBean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });

        buyerManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyerAuctionBean item = buyerManagerAdapter.getData().get(position);
                switch (view.getId()){
                    // Only the pay button is handled; the switch ignores clicks on any other child
                    // view.
                    case R.id.pay_tv:
                        // The row's payment object is only tested for presence; the route receives
                        // just the order id.
                        if(item.getAuctionGoods().getPayment() != null){
                            ARouter.getInstance()
                                    .build("/root/my_order_pay_delivery_detail")
                                    .withString("order_id", item.getAuctionGoods().getOrderId())
                                    .navigation();
                        }else{
                            ToastUtils.showShort("支付信息获取失败");
                        }
                        break;
                }
            }
        });

        // After page 1, the first load-more asks for page 2; pageIndex is rolled back only if that
        // request fails.
        buyerManagerAdapter.setOnLoadMoreListener(() -> presenter.requestBuyerAuction(++pageIndex, type),mRecycleView);

    }

    private void refreshData() {
        pageIndex = 1;
        presenter.requestBuyerAuction(pageIndex,type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume while logged in, paging resets to page 1 and the list reloads, dropping
        // any appended pages; when logged out the rows stay as they were.
        if(LoginManager.getInstance().isLogin()){
            refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getDataSuccess(List<BuyerAuctionBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        // Rows are replaced, and load-more is enabled only for a first page of at least 3 items; a
        // null list leaves that setting unchanged.
        buyerManagerAdapter.setNewData(data);
        if(data!=null){
            buyerManagerAdapter.setEnableLoadMore(data.size() >= 3);
        }
    }

    @Override
    public void addDataSuccess(List<BuyerAuctionBean> data) {
        buyerManagerAdapter.loadMoreComplete();
        // The loading footer is cleared, then the page is appended after the existing rows.
        buyerManagerAdapter.addData(data);
    }

    @Override
    public void loadMoreEnd() {
        buyerManagerAdapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more undoes its pre-increment, so after page 3 fails pageIndex is 2 and
        // the next load-more retries page 3; a failed refresh only stops the spinner.
        if (buyerManagerAdapter.isLoading()) {
            pageIndex--;
            buyerManagerAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * 支付竞拍保证金
     */
    public void toPayBidMoney(PaymentBean bean) {
        // Channel "alipay" selects that pay way; any other channel value, null included, uses
        // WeChat Pay.
        EasyPay mEasy;
        if ("alipay".equals(bean.getChannel())) {
            mEasy = EasyPay.newInstance(
                    new PayParams.Builder(getActivity()).payWay(PayWay.ALiPay).build()
            );
        } else {
            mEasy = EasyPay.newInstance(
                    new PayParams.Builder(getActivity())
                            .payWay(PayWay.WechatPay)
                            .wechatAppID("YOUR_WECHAT_APP_ID")
                            .build()
            );
        }

        // 支付结果监听
        mEasy.toPay(new OnPayResultListener() {

            @Override
            public void onPaySuccess(PayWay way) {
                dismissLoging();
                ToastUtils.showShort("支付成功");
                refreshData();
            }

            @Override
            public void onPayCancel(PayWay way) {
                showErrorDialog("支付取消");
            }

            @Override
            public void onPayFailure(PayWay way, int code) {
                showErrorDialog("支付失败");
            }
        });
        // 第三方支付
        mEasy.PayInfo(getPayInfo(bean.getOrder()), new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {
                showLoding("发起支付", true);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                showLoding("跳转支付平台", true);
            }

            @Override
            public void onPayInfoRequestFailure() {
                dismissLoging();
            }
        });
    }

    /**
     * Wraps the order in the PrePayInfo payment field. Attaching the payment before filling in its
     * order gives the same result, because info holds the same PaymentBean object.
     */
    private PrePayInfo getPayInfo(Order o) {
        PrePayInfo info = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        info.setPayment(paymentBean);
        paymentBean.setOrder(o);
        return info;
    }
}
