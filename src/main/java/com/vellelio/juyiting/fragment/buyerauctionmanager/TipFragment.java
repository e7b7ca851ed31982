/*
 * Lists the buyer's auctions of type "remind" in a paged, pull-to-refresh list and opens an item's
 * detail page on tap. onCreateView sets up the list and presenter and requests page 1. The
 * presenter's callbacks then replace the rows on a fresh load, append them on load-more, end
 * paging or show an error. pageIndex is shared by refresh, load-more and the failure rollback,
 * which keep it equal to the last page shown.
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
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BuyerManagerAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.mvp.buyerAuctionManager.BuyerAuctionView;
import com.vellelio.juyiting.mvp.buyerAuctionManager.BuyerAuctionrPresenter;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import java.util.List;

public class TipFragment extends BaseMVPFragment implements BuyerAuctionView {
    private BuyerAuctionrPresenter presenter ;

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BuyerManagerAdapter buyerManagerAdapter;
    /**
     * One-based page of the latest request; refreshData resets it to 1 and load-more
     * pre-increments it.
     */
    private int pageIndex = 1;
    /**
     * Category sent with each request, as "bid" and "auction_end" are in the other tabs.
     */
    private String type="remind";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        // This must follow setContentView, because binding looks the views up in the content view.
        ButterKnife.bind(this,getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));

        // The second argument is 1 here, against 0 in the bid tab and 2 in the ended tab.
        buyerManagerAdapter = new BuyerManagerAdapter(null, 1);
        // The adapter is bound first, because setEmptyView inflates the empty layout against the
        // bound RecyclerView.
        buyerManagerAdapter.bindToRecyclerView(mRecycleView);
        buyerManagerAdapter.setEmptyView(R.layout.layout_empty);

        // The presenter must be created before refreshData and the load-more listener use it.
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
                // "special" items open the native detail route; every other type, null included,
                // opens the web detail page.
                if("special".equals(auctionGoodsBean.getType())){
                    ARouter.getInstance()
                            .build("/visitor/specical_auction_detail")
                            .withString("id", auctionGoodsBean.getId())
                            .navigation();
                    return;
                }
                // The appended millisecond time makes every tap's URL unique for the same id.
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + auctionGoodsBean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });

        // Pre-increment: the first load-more after page 1 requests page 2.
        buyerManagerAdapter.setOnLoadMoreListener(() -> presenter.requestBuyerAuction(++pageIndex, type),mRecycleView);

    }

    private void refreshData() {
        pageIndex = 1;
        presenter.requestBuyerAuction(pageIndex,type);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getDataSuccess(List<BuyerAuctionBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        // Rows are replaced; a first page of 3 or more items enables load-more, fewer disables it,
        // and null leaves it unchanged.
        buyerManagerAdapter.setNewData(data);
        if(data!=null){
            buyerManagerAdapter.setEnableLoadMore(data.size() >= 3);
        }
    }

    @Override
    public void addDataSuccess(List<BuyerAuctionBean> data) {
        buyerManagerAdapter.loadMoreComplete();
        // The loading footer is cleared before the page is appended.
        buyerManagerAdapter.addData(data);
    }

    @Override
    public void loadMoreEnd() {
        buyerManagerAdapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (buyerManagerAdapter.isLoading()) {
            // Only an in-progress load-more rolls back, so a failed page 2 resets pageIndex to 1
            // and the next load-more asks for page 2 again.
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
}
