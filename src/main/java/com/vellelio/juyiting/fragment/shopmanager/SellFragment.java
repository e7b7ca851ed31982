/*
 * Lists the shop's goods through ShopManagePresenter with pull-to-refresh and paging, and lets
 * each row be taken off sale or opened in the goods detail route. A refresh replaces the rows and
 * turns load-more on or off from the reply's hasNext flag; load-more replies append, and paging
 * ends when the presenter calls loadMoreEnd. Taking an item off sale removes its row locally and
 * asks the host ShopManagerActivity to refresh its counts.
 */
package com.vellelio.juyiting.fragment.shopmanager;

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
import com.vellelio.juyiting.activity.ShopManagerActivity;
import com.vellelio.juyiting.adapter.SellAdapter;
import com.vellelio.juyiting.bean.GoodsListBean;
import com.vellelio.juyiting.mvp.shopmanage.ShopManagePresenter;
import com.vellelio.juyiting.mvp.shopmanage.ShopManageView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

import java.util.List;

public class SellFragment extends BaseMVPFragment implements ShopManageView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SellAdapter mAdapter;
    /**
     * Next page to request; it is post-incremented on each request, so it runs one ahead of the
     * page in flight.
     */
    private int pageIndex = 1;
    private int type;
    private ShopManagePresenter shopManagePresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.sell_fragment_layout);
        ButterKnife.bind(this, getContentView());

        //初始化控件
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        mAdapter = new SellAdapter(null);
        mAdapter.setType(0);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.empty_manager_layout);
        // Load-more stays off until a refresh reply reports that more pages exist.
        mAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        shopManagePresenter = new ShopManagePresenter(this);
        refreshData();

        // Requests pageIndex and then increments it: after a refresh this asks for page 2 and
        // leaves pageIndex at 3.
        mAdapter.setOnLoadMoreListener(() -> shopManagePresenter.requestGoodsLists(pageIndex++, 0), mRecycleView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that CommonUtils.isFastClick flags are dropped, so a double tap does not
                // send the take-down request twice.
                if(CommonUtils.isFastClick()){
                    return;
                }
                GoodsListBean.DataBean data = mAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_sell_btn://下架
                        List<GoodsListBean.DataBean> data1 = adapter.getData();
                        String goosdId = data1.get(position).getGoosdId();
                        // The row is not removed here; requestDoGoodsSuccess does that with the
                        // same position.
                        shopManagePresenter.requestOperateGoods(goosdId, 0, position, false);
                        break;
                    case R.id.ll_edit://编辑
                        //跳转拍品详情页
                        ARouter.getInstance().build("/visitor/goodsDetailNew")
                                .withString("goodsID",data.getGoosdId())
                                .navigation();
                        break;
                }
            }
        });
    }

    public void refreshData() {
        pageIndex = 1;
        // Asks for page 1 and leaves pageIndex at 2 for the first load-more.
        shopManagePresenter.requestGoodsLists(pageIndex++, 0);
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
    public void requestGoodsListSuccess(GoodsListBean bean) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(bean.getData());
        // setNewData replaces every row, so this callback serves refreshes; load-more is enabled
        // only when the reply has a next page.
        mAdapter.setEnableLoadMore(bean.isHasNext());
    }

    //下架拍品操作成功
    @Override
    public void requestDoGoodsSuccess(int position, boolean isAnchorShop) {
        ToastUtils.showShort("下架成功");
        // Removes the one row at the given position and animates only that row; the host is then
        // cast to ShopManagerActivity, so any other host activity throws ClassCastException.
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRangeRemoved(position,1);
        //刷新计数
        ((ShopManagerActivity)getActivity()).doRefresh(0);
    }

    @Override
    public void loadMoreGoodsListSuccess(GoodsListBean bean) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(bean.getData());
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back pageIndex: if page 2 failed, pageIndex goes from 3 to
        // 2, so the retry asks for page 2 again.
        if (mAdapter.isLoading()) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // No presenter comes through this hook; ShopManagePresenter is built directly in
        // onCreateView.
        return null;
    }

}
