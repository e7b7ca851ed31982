/*
 * Shows the seller's drafts as a paged list with pull-to-refresh, and lets the user delete one
 * draft, continue a draft in the first listing step, or clear every draft at once. onCreateView
 * creates the DraftPresenter, asks for page 1 and wires the adapter, and the presenter replies
 * through the DraftView callbacks in this class. pageIndex is shared between requests and replies:
 * a refresh resets it to 1, load-more raises it before asking, and a failed later page lowers it
 * again. A single delete is recorded in pendingDeletes, so its reply removes the exact draft that
 * was confirmed.
 */
package com.vellelio.juyiting.fragment.auctionmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AuctionManagerDraftBoxAdapter;
import com.vellelio.juyiting.adapter.SellerPersonalManagerAdapter;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.bean.DraftListBean;
import com.vellelio.juyiting.mvp.DraftList.DraftPresenter;
import com.vellelio.juyiting.mvp.DraftList.DraftView;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人买放 拍品管理 草稿箱
 */
public class AuctionDraftBoxFrag extends BaseFragment implements DraftView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //草稿箱集合
    private AuctionManagerDraftBoxAdapter mAdapter;
    private DraftPresenter mDraftPresenter;

    private int loadMoreNum = 5;
    /**
     * Page last requested; while it is 1 a reply replaces the list, and at any higher value the
     * reply is appended.
     */
    private int pageIndex=1;
    /**
     * Rows asked for per page; a reply shorter than this ends paging, e.g. 7 rows against 10 means
     * there are no more pages.
     */
    private int pageSize=10;
    private SellerPersonalManagerAdapter sellerPersonalManagerAdapter;
    private StratifiedTipsDialog mDeleteDialog;
    private StratifiedTipsDialog mDeleteAllDialog;
    @BindView(R.id.draft_clear_iv)
    ImageView draftClearIv;
    // Drafts awaiting a delete reply, keyed by the index sent with the request.
    private final Map<Integer, DraftBean> pendingDeletes = new HashMap<>();

    public static AuctionDraftBoxFrag newInstance() {
        return new AuctionDraftBoxFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_auction_manager);
        ButterKnife.bind(this,getContentView());
        // Built before refreshData, which sends its first request through this presenter.
        mDraftPresenter=new DraftPresenter(this);


        refreshData();
        initView();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; rows arrive through requestDraftListSuccess.
        mAdapter = new AuctionManagerDraftBoxAdapter(null);
        mAdapter.bindToRecyclerView(mRecycleView);
        // The adapter shows this layout while its list is empty, including after the last draft is
        // deleted or the box is cleared.
        mAdapter.setEmptyView(R.layout.layout_empty);
        //监听事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read at tap time; the confirm callback records it under its index.
                DraftBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    //删除草稿箱
                    case R.id.item_draftbox_delete: {
                        //确定框
                        mDeleteDialog = new StratifiedTipsDialog(getActivity(),null, view1 -> {
                            // Recorded only on confirm, so a dismissed dialog leaves nothing
                            // pending; a second confirm at the same index replaces the earlier
                            // entry.
                            pendingDeletes.put(position, bean);
                            deleteDraftBox(bean.getId(),position);
                        });
                        //修改弹窗文字
                        mDeleteDialog.setmContent("确认删除草稿？");
                        mDeleteDialog.show();
                        mDeleteDialog.setSureContent("确定", ContextCompat.getColor(APP.getContext(),R.color.operator_color));
                    }
                    break;
                    case R.id.item_draftbox_shelf:
                        // Hands the whole draft to the first listing step, with fromType set to
                        // draftbox.
                        ARouter.getInstance().build("/root/auction_step_one")
                                .withSerializable("draftBean",bean)
                                .withString("fromType","draftbox")
                                .navigation();
                        break;
                }
            }
        });
        //清空草稿箱
        draftClearIv.setOnClickListener(view -> clearAllDraftBox());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Pre-increment, so the page after the current one is requested, e.g. 1 becomes 2;
        // requestDraftListFail lowers it again if that page fails.
        mAdapter.setOnLoadMoreListener(() -> mDraftPresenter.requestDraftList(++pageIndex, pageSize), mRecycleView);

    }
    //清空草稿
    private void clearAllDraftBox() {
        //确定框
        mDeleteAllDialog = new StratifiedTipsDialog(getActivity(),null, view -> mDraftPresenter.deleteAllDdaft());
        //修改弹窗文字
        mDeleteAllDialog.setmContent("确认清空草稿箱吗？");
        mDeleteAllDialog.show();
        mDeleteAllDialog.setSureContent("确定", ContextCompat.getColor(APP.getContext(),R.color.operator_color));

    }
    //删除草稿箱
    private void deleteDraftBox(String id,int position) {
        // The index goes out with the request and comes back in deleteSingleDraftSuccess as the
        // pendingDeletes key.
        mDraftPresenter.deleteSingleDdaft(id,position);
    }

    private void refreshData() {
        // Reset first so the reply is handled as a first page and replaces the list.
        pageIndex=1;
        mDraftPresenter.requestDraftList(pageIndex, pageSize);
    }

    @Override
    public void requestDraftListSuccess(DraftListBean bean) {
        // Stops the pull-to-refresh spinner when this reply answers a swipe.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null reply changes neither the rows nor the load-more state.
        if(bean!=null){
            List<DraftBean> data = bean.getData();
            if (pageIndex == 1) {
                mAdapter.setNewData(data);
                // Null data or a short first page, e.g. 4 of 10, means there is nothing more to
                // fetch, so load-more is switched off.
                if (data == null || data.size() < pageSize) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                // Ends the footer's loading state before the new rows are appended.
                mAdapter.loadMoreComplete();
                if (data != null) {
                    mAdapter.addData(data);
                }
                // A null or short later page shows the end footer, so no further page is
                // requested.
                if (data == null || data.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            }
            //有草稿才能清空
            if(mAdapter.getData().size()>0){
                draftClearIv.setVisibility(View.VISIBLE);
            }else{
                draftClearIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestDraftListFail() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed later page rolls back, e.g. a failed page 3 leaves pageIndex at 2 so the
        // next load-more asks for 3 again; a failed first page leaves it at 1.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    //单个草稿删除成功
    @Override
    public void deleteSingleDraftSuccess(int position) {
        List<DraftBean> data = mAdapter.getData();
        // Removes in place from the adapter's own list the draft recorded when the delete was
        // confirmed.
        DraftBean bean = pendingDeletes.remove(position);
        // Stops when no draft was recorded for this index or the draft is no longer listed, e.g.
        // after a refresh replaced the rows; remove(Object) matches by equals, so the draft is
        // found even if rows above it have moved.
        if (bean == null || !data.remove(bean)) {
            return;
        }
        // A full redraw is needed because the row was removed from the list directly and not
        // through the adapter's remove methods.
        mAdapter.notifyDataSetChanged();
        //草稿箱为空时去掉清空按钮
        if(data.size()==0){
            draftClearIv.setVisibility(View.GONE);
        }
    }


    //所有的草稿删除成功
    @Override
    public void deleteAllDraftSuccess() {
       // Empties the adapter's own list in place and then redraws it, so the empty view appears.
       mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        draftClearIv.setVisibility(View.GONE);
    }
}
