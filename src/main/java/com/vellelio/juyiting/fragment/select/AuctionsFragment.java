/*
 * Shows a paged, pull-to-refresh list of auction items, highlights the one whose id matches
 * selectId, and hands a tapped item back through EventBus before closing the host activity.
 * refreshData and loadData set pageIndex and ask AddGoodsPresenter for that page. The presenter
 * answers through the AddGoodsView callbacks, which read the same pageIndex to decide whether to
 * replace or append the list. When the list is empty, its empty view offers a route to publishing
 * a new auction.
 */
package com.vellelio.juyiting.fragment.select;

import android.annotation.SuppressLint;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddGoodsAndAuctionActivity;
import com.vellelio.juyiting.adapter.select.AuctionsAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsPresenter;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint rule for fragments without a no-argument constructor, because the only
 * constructor takes the preselected id.
 */
@SuppressLint("ValidFragment")
public class AuctionsFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener,AddGoodsView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private AuctionsAdapter goodsAdapter;
    private View emptyView;
    private AddGoodsPresenter presenter;
    /**
     * A 1-based index of the page last requested. The callbacks read it, so it is changed before
     * each request is sent.
     */
    private int pageIndex = 1;
    private String selectId = "";
    private SingleAuctionDetailBean dataBean = null;

    public AuctionsFragment(String selectId){
        this.selectId =selectId;
    }

    /**
     * Views are bound before initView uses them, and initView runs before initData because the
     * first response already touches the adapter and the refresh layout.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        initView();
        initData();
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new AuctionsAdapter(null);
        goodsAdapter.setSelectId(selectId);
        goodsAdapter.bindToRecyclerView(recycleView);
        // Inflated without a parent; it is attached only after a first-page response arrives.
        emptyView = View.inflate(getContext(), R.layout.layout_topicadd_empty, null);
        ((TextView) (emptyView.findViewById(R.id.tips_tv))).setText("暂无拍品");
        // Opens the first step of publishing an auction, marked with fromType newpublish. The
        // result returns to the activity under AUCTION_UPLOAD_BACK.
        emptyView.findViewById(R.id.add_tv).setOnClickListener(view -> ARouter.getInstance()
                .build("/root/auction_step_one")
                .withString("fromType","newpublish")
                .navigation(getActivity(), AddGoodsAndAuctionActivity.AUCTION_UPLOAD_BACK));
        goodsAdapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            refreshData();
        });
        // Runs when the list is scrolled to its end while load-more is enabled.
        goodsAdapter.setOnLoadMoreListener(() -> {
            loadData();
        }, recycleView);

    }

    private void initData() {
        presenter = new AddGoodsPresenter(this);
        refreshData();
    }

    /**
     * Resets to page 1, so the success callback replaces the list instead of appending to it.
     */
    public void refreshData(){
        pageIndex = 1;
        presenter.getAuctionGoodsList(pageIndex,null);
    }

    /**
     * Increments before the request. If the load fails, requestAuctionsDataFail steps it back, so
     * page 3 failing leaves 2 and the next load asks for 3 again.
     */
    public void loadData(){
        pageIndex++;
        presenter.getAuctionGoodsList(pageIndex,null);

    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The presenter is built directly in initData and is not supplied here.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Only a load-more failure is rolled back here. It restores the previous page number and marks
     * the load as failed in the adapter.
     */
    @Override
    public void requestAuctionsDataFail(String msg) {
        if (pageIndex > 1) {
            pageIndex--;
            goodsAdapter.loadMoreFail();
        }
    }

    /**
     * For page 1 this swaps in the new list, enables load-more only if isHasNext is set, and
     * attaches the empty view. Later pages are appended, and loading is either ended or completed
     * depending on isHasNext.
     */
    @Override
    public void getAuctionsDataSuccess(AddAuctionsData datas) {
        swipeRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            goodsAdapter.setNewData(datas.getData());
            goodsAdapter.setEnableLoadMore(datas.isHasNext());
            goodsAdapter.setEmptyView(emptyView);
        } else {
            goodsAdapter.addData(datas.getData());
            if(!datas.isHasNext()){
                goodsAdapter.loadMoreEnd();
            } else {
                goodsAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Stops the spinner, shows the empty view when the first page failed, and toasts the message.
     */
    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            goodsAdapter.setEmptyView(emptyView);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void getDataSuccess(AddGoodsData datas) {

    }

    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> goodsList) {

    }

    /**
     * The selection is highlighted, then the chosen item is posted under POSTS_GOODS_REFRESH
     * before the activity finishes, so subscribers receive it while this screen closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data list.
        dataBean =  goodsAdapter.getData().get(position);
        selectId = dataBean.getId();
        goodsAdapter.setSelectId(selectId);
        goodsAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CommonEvent(EventConfig.POSTS_GOODS_REFRESH, dataBean));
        getActivity().finish();
    }
}
