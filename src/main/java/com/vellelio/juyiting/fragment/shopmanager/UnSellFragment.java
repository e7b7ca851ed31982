/*
 * Shows one paged list of shop goods in a pull-to-refresh RecyclerView and lets the user edit,
 * open or delete an entry. ShopManagePresenter loads pages and answers through
 * requestGoodsListSuccess, loadMoreGoodsListSuccess, loadMoreEnd or requestDataFail.
 * AuctionEndPresenter deletes goods and answers through deleteSuccess. Refresh, load-more and the
 * failure handler all share pageIndex, which after each request holds the next page to ask for.
 * Both presenters are created in onCreateView before the first refreshData call, because
 * refreshData and the row handlers use them.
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
import com.vellelio.juyiting.mvp.auctionManager.AuctionEndManagerView;
import com.vellelio.juyiting.mvp.auctionManager.AuctionEndPresenter;
import com.vellelio.juyiting.mvp.shopmanage.ShopManagePresenter;
import com.vellelio.juyiting.mvp.shopmanage.ShopManageView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

public class UnSellFragment extends BaseMVPFragment implements ShopManageView, AuctionEndManagerView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private SellAdapter mAdapter;
    private int pageIndex = 1;

    private int type;

    private ShopManagePresenter shopManagePresenter;
    private AuctionEndPresenter auctionEndPresenter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.sell_fragment_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // Starts with no rows; the first page arrives through setNewData in
        // requestGoodsListSuccess.
        mAdapter = new SellAdapter(null);
        mAdapter.setType(1);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.empty_manager_layout);
        // Load-more stays off until a loaded page reports that a next page exists.
        mAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        shopManagePresenter = new ShopManagePresenter(this);
        auctionEndPresenter = new AuctionEndPresenter(this);


        refreshData();
        // Requests the current pageIndex and then advances it. After refreshData asked for page 1,
        // pageIndex is 2, so the first scroll to the end asks for page 2 and leaves 3.
        mAdapter.setOnLoadMoreListener(() -> shopManagePresenter.requestGoodsLists(pageIndex++, 1), mRecycleView);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_edit:
                        // Goods with the newcomer flag open a different editor. The other editor
                        // is started on the activity with request code 1001, so its result is
                        // delivered to the activity rather than to this fragment.
                        GoodsListBean.DataBean dataBean = mAdapter.getData().get(position);
                        if (dataBean.isNewComer()) {
                            ARouter.getInstance().build("/root/newcommergoods").
                                    withString("goodsID", mAdapter.getData().get(position).getGoosdId())
                                    .navigation(UnSellFragment.this.getContext());
                        } else
                            ARouter.getInstance().build("/root/uploadgoods").
                                    withString("goodsID", mAdapter.getData().get(position).getGoosdId()).navigation(UnSellFragment.this.getActivity(), 1001);
                        break;
                    case R.id.ll_sell_btn:
                        ARouter.getInstance().build("/visitor/goodsDetailNew")
                                .withString("goodsID", mAdapter.getData().get(position).getGoosdId())
                                .withBoolean("from_good_manager", true)
                                .navigation();

                        break;
                    case R.id.ll_delete_btn:
                        // Deletion needs confirmation first. The position captured at click time
                        // is passed to deleteGood so that deleteSuccess removes the same row.
                        TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                        dialog.setImageVis(false);
                        dialog.setTitle("确认删除该商品吗？");
                        dialog.setLeft("取消");
                        dialog.setRight("确认");
                        dialog.setOnLeftListent(v -> dialog.dismiss());
                        dialog.setOnRightListent(v -> {
                            auctionEndPresenter.deleteGood(mAdapter.getData().get(position).getGoosdId(),position);
                            dialog.dismiss();
                        });
                        dialog.show();
                        break;

                }
            }
        });

    }

    /**
     * Resets paging and asks for page 1, leaving pageIndex at 2. It runs on first display and on
     * every swipe-to-refresh.
     */
    public void refreshData() {
        pageIndex = 1;
        shopManagePresenter.requestGoodsLists(pageIndex++, 1);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    @Override
    public void requestGoodsListSuccess(GoodsListBean goodsListBean) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces all rows, then enables load-more only when the response says a next page
        // exists.
        mAdapter.setNewData(goodsListBean.getData());
        mAdapter.setEnableLoadMore(goodsListBean.isHasNext());

    }

    @Override
    public void requestDoGoodsSuccess(int id, boolean pullUp) {
        // The toast is shown only when pullUp is false; the row removal below happens in both
        // cases.
        if (!pullUp)
            ToastUtils.showShort("上架成功");
        // id is used as a list position: that row is dropped from the data and the adapter is told
        // one item was removed. Then the host is asked to refresh through doRefresh(1), so this
        // fragment must be hosted by ShopManagerActivity for the cast to succeed.
        mAdapter.getData().remove(id);
        mAdapter.notifyItemRangeRemoved(id, 1);
        ((ShopManagerActivity) getActivity()).doRefresh(1);
    }

    @Override
    public void loadMoreGoodsListSuccess(GoodsListBean goodsListBean) {
        mAdapter.loadMoreComplete();
        mAdapter.addData(goodsListBean.getData());
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();

    }

    @Override
    public void requestDataFail(String msg) {
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls pageIndex back, so the retry asks for the same page again;
        // a failed refresh just stops the spinner.
        if (mAdapter.isLoading()) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteSuccess(int position) {
      // Removes the row at the position that was passed to deleteGood and redraws the whole list.
      mAdapter.getData().remove(position);
      mAdapter.notifyDataSetChanged();
    }
}
