/*
 * Lists the seller's ended auction items as a paged list with pull-to-refresh, with actions to
 * list an item again, delete it or open its detail page. Two presenters share the fragment:
 * AuctionMangerPresenter fetches pages with the auction_end status, and AuctionEndPresenter sends
 * deletes. Both reply through the view callbacks here, and several of those callbacks are empty on
 * this screen. pageIndex is set to 1 on refresh, raised before each load-more and lowered again if
 * a load-more fails. A delete is recorded in pendingDeletes when it is confirmed, so deleteSuccess
 * removes that same row.
 */
package com.vellelio.juyiting.fragment.auctionmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AuctionEndAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.mvp.auctionManager.AuctionEndManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionEndPresenter;
import com.vellelio.juyiting.mvp.auctionManager.AuctionManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionMangerPresenter;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  人买放 拍品管理 结束
 */
public class AuctionEndFrag extends BaseFragment implements AuctionManagerView, AuctionEndManagerView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private AuctionEndAdapter sellerPersonalManagerAdapter;

    private int loadMoreNum = 5;
    private AuctionMangerPresenter presenter;
    /**
     * Page last requested; only refreshData sets it back to 1.
     */
    private int pageIndex=1;

    private AuctionEndPresenter auctionEndPresenter;

    // Rows awaiting a delete reply, keyed by the index sent with the request.
    private final Map<Integer, PersonalManagerBean> pendingDeletes = new HashMap<>();

    public static AuctionEndFrag newInstance() {
        return new AuctionEndFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_auction_manager);
        ButterKnife.bind(this,getContentView());
        // Both presenters are created before refreshData sends the first request.
        presenter=new AuctionMangerPresenter(this);
        auctionEndPresenter=new AuctionEndPresenter(this);
        refreshData();
        initView();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        sellerPersonalManagerAdapter = new AuctionEndAdapter(null,0);
        sellerPersonalManagerAdapter.setType(2);
        sellerPersonalManagerAdapter.bindToRecyclerView(mRecycleView);
        sellerPersonalManagerAdapter.setEmptyView(R.layout.layout_empty);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Asks for the next page of ended items; the rows arrive in addPersonalAuctionSuccess, and
        // a failure arrives in requestDataFail.
        sellerPersonalManagerAdapter.setOnLoadMoreListener(() -> presenter.requestPersonalAuction(++pageIndex,"auction_end"),mRecycleView);
        //item子项点击事件
        sellerPersonalManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read at tap time, so every action below works on the row that was at this index
                // when tapped.
                PersonalManagerBean personalManagerBean = sellerPersonalManagerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.sell_tv: //再卖一件
                        // Starts a new listing from this item's id, with fromType set to
                        // auctionmanager.
                        ARouter.getInstance().build("/root/auction_step_one")
                                .withString("fromType","auctionmanager")
                                .withString("goods_id",personalManagerBean.getId())
                                .navigation();
                        break;
                    case R.id.auction_delete: //删除
                        //确认选框
                        TwoBtnDialog confirmDialog = new TwoBtnDialog(getActivity());
                        confirmDialog.setImageVis(false);
                        confirmDialog.setTitle("确认删除该拍品吗？");
                        confirmDialog.setLeft("取消");
                        confirmDialog.setRight("确认");
                        confirmDialog.setOnLeftListent(view1 -> confirmDialog.dismiss());
                        // The item leaves the list only in deleteSuccess, matched by the row
                        // recorded here.
                        confirmDialog.setOnRightListent(view1 -> {
                            // Recorded before the request is sent; a second confirm at the same
                            // index replaces the earlier entry.
                            pendingDeletes.put(position, personalManagerBean);
                            // The index goes out with the request and comes back as the argument
                            // to deleteSuccess.
                            auctionEndPresenter.deleteAuction(personalManagerBean.getId(),position);
                            confirmDialog.dismiss();
                        });
                        confirmDialog.show();
                        break;
                    // The row and show_tv2 fall through to the same detail page.
                    case R.id.item_rl://跳转到拍品详情
                    case R.id.show_tv2:
                        // The current time in milliseconds is appended as the time parameter, so
                        // the URL differs on each tap.
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id="+personalManagerBean.getId()+"&time=" + System.currentTimeMillis())
                                .navigation(getContext());
                        break;
                }

            }
        });
    }

    public void refreshData() {
        // Reset so that the next load-more asks for page 2.
        pageIndex=1;
        presenter.requestPersonalAuction(pageIndex,"auction_end");
    }

    /**
     * These special-auction callbacks from the shared view interface do nothing on this screen.
     */
    @Override
    public void addSpecialAuctionSuccess(List<SpecialManagerBean> data, String toal) {

    }

    @Override
    public void getSpecialAuctionSuccess(List<SpecialManagerBean> data, String total) {

    }

    @Override
    public void getPersonalAuctionSuccess(List<PersonalManagerBean> data, String total) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Replaces the list with this reply; this path does not check the page size.
        sellerPersonalManagerAdapter.setNewData(data);
    }

    @Override
    public void addPersonalAuctionSuccess(List<PersonalManagerBean> list, String total) {
        sellerPersonalManagerAdapter.loadMoreComplete();
        sellerPersonalManagerAdapter.addData(list);
        // Fewer than 10 rows, or none, ends paging, e.g. 6 rows shows the end footer and stops
        // further requests.
        if(list==null||list.size()<10){
            sellerPersonalManagerAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestDataFail(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more rolls back, e.g. a failed page 3 returns pageIndex to 2 so the
        // next scroll asks for 3 again; a failed refresh only stops the spinner.
        if (sellerPersonalManagerAdapter.isLoading()) {
            pageIndex--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void getSpecialStatusSuccess(int position, boolean isModify, SpecialManagerBean specialBean) {

    }

    @Override
    public void getPersonalStatusSuccess(int position, boolean isModify, PersonalManagerBean personalManagerBean) {

    }

    /**
     * Empty here; the end of paging is decided in addPersonalAuctionSuccess.
     */
    @Override
    public void loadMoreEnd(String toal) {

    }

    @Override
    public void soldoutSuccess(int position) {

    }

    @Override
    public void publishSuccess(String type) {

    }

    @Override
    public void soldSuccess(String type) {

    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row that was recorded when the delete was confirmed.
        PersonalManagerBean bean = pendingDeletes.remove(position);
        // remove(Object) matches by equals, so the row is found even if rows above it have moved;
        // nothing changes if no row was recorded or a refresh already dropped it.
        if (bean != null && sellerPersonalManagerAdapter.getData().remove(bean)) {
            sellerPersonalManagerAdapter.notifyDataSetChanged();
        }
    }
}
