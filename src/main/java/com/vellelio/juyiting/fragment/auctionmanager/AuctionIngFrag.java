/*
 * Lists the seller's items that are currently at auction, as a paged list with pull-to-refresh,
 * and lets each one be unshelved, edited or opened. Unshelve and edit both start by asking the
 * presenter for the item's status. This fragment passes null for an unshelve and the item for an
 * edit, and getPersonalStatusSuccess branches on whether the bean it receives is null. An unshelve
 * is recorded in pendingSoldOuts when confirmed and then sent as doPersonalSoldOut; on success the
 * recorded row is removed and the host activity refreshes. pageIndex is reset to 1 on refresh,
 * raised before each load-more and lowered if it fails.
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
import com.vellelio.juyiting.activity.AuctionManagerActivity;
import com.vellelio.juyiting.adapter.AuctionIngAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.mvp.auctionManager.AuctionManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionMangerPresenter;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  人买放 拍品管理 拍卖中
 */
public class AuctionIngFrag extends BaseFragment implements AuctionManagerView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private AuctionIngAdapter sellerPersonalManagerAdapter;

    private int loadMoreNum = 5;
    private AuctionMangerPresenter presenter;
    /**
     * Page last requested; only refreshData sets it back to 1.
     */
    private int pageIndex=1;
    // Rows awaiting an unshelve reply, keyed by the index sent with the request.
    private final Map<Integer, PersonalManagerBean> pendingSoldOuts = new HashMap<>();

    public static AuctionIngFrag newInstance() {
        return new AuctionIngFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_auction_manager);
        ButterKnife.bind(this,getContentView());
        // Created before refreshData sends the first request through it.
        presenter=new AuctionMangerPresenter(this);
        refreshData();
        initView();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        sellerPersonalManagerAdapter = new AuctionIngAdapter(null,0);
        sellerPersonalManagerAdapter.setType(1);
        sellerPersonalManagerAdapter.bindToRecyclerView(mRecycleView);
        sellerPersonalManagerAdapter.setEmptyView(R.layout.layout_empty);



        //item子项点击事件
        sellerPersonalManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalManagerBean personalManagerBean = sellerPersonalManagerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.unsell_tv:  //下架
                        // Nothing is unshelved yet; the dialog records the row and starts the
                        // status check.
                        showUnSellDialog(personalManagerBean,position);
                        break;
                    case R.id.midify_tv:   //跳转到修改页面
                        // The item is passed rather than null, and getPersonalStatusSuccess opens
                        // the edit screen when the bean it receives is not null.
                        presenter.getPersonalStatus(personalManagerBean.getId(),position,personalManagerBean);
                        break;
                    case R.id.item_rl://跳转到拍品详情
                    // The row and show_tv fall through to the same detail page, whose URL carries
                    // the current time in milliseconds.
                    case R.id.show_tv:
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id="+personalManagerBean.getId()+"&time=" + System.currentTimeMillis())
                                .navigation(getContext());
                        break;
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        // Pre-increment, so the page after the current one is requested; requestDataFail lowers it
        // again if the load fails.
        sellerPersonalManagerAdapter.setOnLoadMoreListener(() -> presenter.requestPersonalAuction(++pageIndex,"auction_ing"),mRecycleView);
    }

    private void refreshData() {
        pageIndex=1;
        presenter.requestPersonalAuction(pageIndex,"auction_ing");
    }

    @Override
    public void getSpecialStatusSuccess(int position, boolean isModify, SpecialManagerBean specialBean) {

    }

    @Override
    public void getPersonalStatusSuccess(int position, boolean isModify, PersonalManagerBean personalManagerBean) {
        // A null bean is the unshelve path started in showUnSellDialog.
        if(personalManagerBean==null){
            // The row recorded when the dialog was confirmed is unshelved, wherever it is now.
            PersonalManagerBean personalManagerBean2 = pendingSoldOuts.get(position);
            // When nothing was recorded for this index, no unshelve request is sent.
            if (personalManagerBean2 == null) {
                return;
            }
            // The index is passed on so soldoutSuccess can find the same map entry.
            presenter.doPersonalSoldOut(personalManagerBean2.getId(),position);
        }else{
            // Not null: opens the first listing step for this item, with fromType set to
            // auctionmanager.
            ARouter.getInstance().build("/root/auction_step_one")
                    .withString("fromType","auctionmanager")
                    .withString("goods_id",personalManagerBean.getId())
                    .navigation();
        }
    }

    @Override
    public void loadMoreEnd(String toal) {

    }

    @Override
    public void soldoutSuccess(int position) {
        // Takes the recorded row out of the map and out of the list in one step; if none was
        // recorded, null is passed to remove and only a null element could match. The activity
        // refresh after this runs either way and needs the host to be an AuctionManagerActivity.
        if (sellerPersonalManagerAdapter.getData().remove(pendingSoldOuts.remove(position))) {
            sellerPersonalManagerAdapter.notifyDataSetChanged();
        }
        ((AuctionManagerActivity) getActivity()).doRefresh(1);
    }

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
        // Replaces the list with this reply without checking the page size.
        sellerPersonalManagerAdapter.setNewData(data);
    }

    @Override
    public void addPersonalAuctionSuccess(List<PersonalManagerBean> list, String total) {
        sellerPersonalManagerAdapter.loadMoreComplete();
        sellerPersonalManagerAdapter.addData(list);
        // Fewer than 10 rows, or none, ends paging, e.g. 3 rows shows the end footer.
        if(list==null||list.size()<10){
            sellerPersonalManagerAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestDataFail(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more rolls back, e.g. a failed page 2 returns pageIndex to 1; a
        // failed refresh only stops the spinner.
        if (sellerPersonalManagerAdapter.isLoading()) {
            pageIndex--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void publishSuccess(String type) {

    }

    @Override
    public void soldSuccess(String type) {

    }

    //下架弹出框
    private void showUnSellDialog(PersonalManagerBean bean,int position) {
        TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
        dialog.setImageVis(false);
        dialog.setTitle("确定要下架吗？");
        dialog.setLeft("取消");
        dialog.setRight("下架");
        dialog.setOnLeftListent(view -> {
            dialog.dismiss();
        });

        // Closes the dialog, records the row under its index, then asks for its status with a null
        // bean, which getPersonalStatusSuccess handles as an unshelve.
        dialog.setOnRightListent(view -> {
            dialog.dismiss();
            pendingSoldOuts.put(position, bean);
            presenter.getPersonalStatus(bean.getId(), position, null);
        });

        dialog.show();
    }
}
