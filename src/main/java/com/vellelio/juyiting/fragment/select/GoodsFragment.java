/*
 * Shows a paged, pull-to-refresh list of goods, highlights the one matching selectId, and returns
 * a tapped item through EventBus before closing the host activity. refreshData and loadData set
 * pageIndex and call getGoodsList on AddGoodsPresenter. Pages arrive in requestShopGoodsSuccess
 * and failures in requestDataFail. Both use pageIndex to choose between replacing and appending.
 * Because the responses carry no has-next flag, paging is judged from the size of each page. The
 * empty view links to uploading a new item.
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
import com.vellelio.juyiting.adapter.select.GoodsAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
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
public class GoodsFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener, AddGoodsView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private GoodsAdapter goodsAdapter;
    private View emptyView;
    private AddGoodsPresenter presenter;
    /**
     * A 1-based number of the page last requested. The callbacks depend on it, so it is updated
     * before each request.
     */
    private int pageIndex = 1;
    private String selectId = "";
    private GoodsArrayBean dataBean = null;

    public GoodsFragment(String selectId){
        this.selectId =selectId;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        initView();
        initData();
    }

    private void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter(null);
        goodsAdapter.setSelectId(selectId);
        goodsAdapter.bindToRecyclerView(recycleView);
        emptyView = View.inflate(getContext(), R.layout.layout_topicadd_empty, null);
        ((TextView) (emptyView.findViewById(R.id.tips_tv))).setText("暂无商品");
        // Opens the goods upload screen. Its result comes back to the activity under
        // GOODS_UPLOAD_BACK.
        emptyView.findViewById(R.id.add_tv).setOnClickListener(view -> ARouter.getInstance()
                .build("/root/uploadgoods")
                .navigation(getActivity(), AddGoodsAndAuctionActivity.GOODS_UPLOAD_BACK));
        goodsAdapter.setOnItemClickListener(this);
        // The spinner is cleared at once, and refreshData then restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            refreshData();
        });
        goodsAdapter.setOnLoadMoreListener(() -> {
            loadData();
        }, recycleView);

    }

    private void initData() {
        presenter = new AddGoodsPresenter(this);
        refreshData();
    }

    /**
     * Setting page 1 makes requestShopGoodsSuccess replace the list instead of appending.
     */
    public void refreshData(){
        pageIndex = 1;
        presenter.getGoodsList(pageIndex,null);
    }

    /**
     * Incremented before the request and rolled back in requestDataFail, so a failed page 4 leaves
     * 3 and the next load retries page 4.
     */
    public void loadData(){
        pageIndex++;
        presenter.getGoodsList(pageIndex,null);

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

    @Override
    public void requestAuctionsDataFail(String msg) {

    }

    @Override
    public void getAuctionsDataSuccess(AddAuctionsData datas) {

    }

    /**
     * Handles failures on both paths. A first-page failure shows the empty view. A later failure
     * restores the previous page number and marks load-more as failed so it can be retried. Either
     * way the message is toasted.
     */
    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            goodsAdapter.setEmptyView(emptyView);
        } else {
            pageIndex--;
            goodsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void getDataSuccess(AddGoodsData datas) {

    }

    /**
     * The first page replaces the list. For example, 10 items enable load-more, while 7 items or
     * null data leave it off. Later pages are appended.
     */
    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> goodsList) {
        swipeRefreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            goodsAdapter.setNewData(goodsList.getData());
            // more than 9 items on the first page means further pages may exist
            goodsAdapter.setEnableLoadMore(goodsList.getData() != null && goodsList.getData().size()>9);
            goodsAdapter.setEmptyView(emptyView);
        } else {
            goodsAdapter.addData(goodsList.getData());
            // Paging stops only when a later page comes back null or empty. A nonempty page always
            // keeps load-more active.
            if(goodsList.getData() == null || goodsList.getData().size() == 0){
                goodsAdapter.loadMoreEnd();
            } else {
                goodsAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * The item is highlighted by its getGoosdId value, then posted under POSTS_GOODS_REFRESH
     * before the activity finishes, so subscribers receive the chosen goods.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dataBean = goodsAdapter.getData().get(position);
        selectId = dataBean.getGoosdId();
        goodsAdapter.setSelectId(selectId);
        goodsAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CommonEvent(EventConfig.POSTS_GOODS_REFRESH, dataBean));
        getActivity().finish();
    }
}
