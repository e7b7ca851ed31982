/*
 * Shows the seller's goods drafts as a paged list, with GoodsDraftPresenter fetching pages and
 * doing deletions and reporting back through the GoodsDraftView callbacks below. pageIndex is
 * shared by refresh, load-more and the failure callback: refresh resets it to 1, load-more
 * pre-increments it, and a failed later page rolls it back. Each row can delete its draft after a
 * confirmation dialog or open the upload route with the draft, and the trash icon clears every
 * draft after confirmation. The trash icon is kept in step with whether the adapter holds any
 * drafts.
 */
package com.vellelio.juyiting.fragment.shopmanager;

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
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsDraftBoxAdapter;
import com.vellelio.juyiting.adapter.SellerPersonalManagerAdapter;
import com.vellelio.juyiting.bean.GoodsDraftBoxData;
import com.vellelio.juyiting.bean.GoodsDraftListBean;
import com.vellelio.juyiting.mvp.goodgDraftbox.GoodsDraftPresenter;
import com.vellelio.juyiting.mvp.goodgDraftbox.GoodsDraftView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;

import java.util.List;

public class GoodsDraftBoxFragment extends BaseFragment implements GoodsDraftView {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.draft_clear_iv)
    ImageView draftClearIv;


    private GoodsDraftBoxAdapter mAdapter;
    private int loadMoreNum = 5;

    /**
     * Page last requested; 1 means the next successful reply replaces the list, and any higher
     * value means it is appended.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 10;
    private StratifiedTipsDialog mDeleteAllDialog;
    private StratifiedTipsDialog mDeleteDialog;
    private SellerPersonalManagerAdapter sellerPersonalManagerAdapter;
    private GoodsDraftPresenter mDraftPresenter;

    public static GoodsDraftBoxFragment newInstance() {
        return new GoodsDraftBoxFragment();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_auction_manager);

        ButterKnife.bind(this, getContentView());

        // The presenter must exist before refreshData, which calls it straight away.
        mDraftPresenter = new GoodsDraftPresenter(this);

        refreshData();

        initView();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        mAdapter = new GoodsDraftBoxAdapter(null);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.setEmptyView(R.layout.layout_empty);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read now, so the dialog's confirm action deletes the draft that was
                // tapped; the position is passed on so the success callback can remove that same
                // row.
                final GoodsDraftBoxData itemData = mAdapter.getData().get(position);
                switch (view.getId()) {
                    //删除草稿箱
                    case R.id.item_draftbox_delete:
                        mDeleteDialog = new StratifiedTipsDialog(getActivity(), null, dialogView ->{
                            deleteDraftBox(itemData.getId(),position);
                        });
                        mDeleteDialog.setmContent("确认删除草稿？");
                        mDeleteDialog.show();
                        mDeleteDialog.setSureContent("确定", ContextCompat.getColor(APP.getContext(), R.color.operator_color));
                        break;
                    //上架草稿箱
                    case R.id.item_draftbox_shelf:
                        //上传拍品
                        ARouter.getInstance().build("/root/uploadgoods")
                                .withSerializable("goods_from_draftbox",itemData)
                                .withBoolean("need_post_to_draftbox",true)
                                .withBoolean("need_jump_to_detail",true)
                                .navigation(getContext());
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

        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment: after a refresh (pageIndex 1) the first load-more asks for page 2,
            // and if that fails the failure callback drops pageIndex back to 1, so the retry asks
            // for page 2 again.
            mDraftPresenter.requestGoodsDraftBoxList(++pageIndex, pageSize);
        }, mRecycleView);
    }

    //清除草稿箱
    private void clearAllDraftBox() {
        mDeleteAllDialog = new StratifiedTipsDialog(getActivity(), null, view -> {
            // Runs only from the dialog's confirm action; deleteAllDraftSuccess then empties the
            // list.
            mDraftPresenter.deleteAllDdaft();
        });
        mDeleteAllDialog.setmContent("确认清空草稿箱吗？");
        mDeleteAllDialog.show();
        mDeleteAllDialog.setSureContent("确定", ContextCompat.getColor(APP.getContext(), R.color.operator_color));
    }

    //删除草稿箱
    private void deleteDraftBox(String id,int position) {
        // The list is not touched here; the row is removed in deleteSingleDraftSuccess once the
        // presenter reports success.
        mDraftPresenter.deleteSingleDdaft(id,position);

    }


    //初始化数据
    private void refreshData() {
        // Resetting first makes requestGoodsDraftListSuccess treat the reply as page 1 and replace
        // the rows rather than append.
        pageIndex = 1;
        mDraftPresenter.requestGoodsDraftBoxList(pageIndex,pageSize);
    }

    @Override
    public void deleteSingleDraftSuccess(int position) {
        List<GoodsDraftBoxData> datas = mAdapter.getData();
        // Removes by the position captured at click time and redraws the whole list; the trash
        // icon hides once the last draft is gone.
        datas.remove(position);
        mAdapter.notifyDataSetChanged();
        if (datas.size()==0){
            draftClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteAllDraftSuccess() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        //隐藏垃圾桶按钮
        draftClearIv.setVisibility(View.GONE);
    }

    @Override
    public void requestGoodsDraftListSuccess(GoodsDraftListBean bean) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // A null bean changes nothing apart from stopping the spinner.
        if (bean!=null){
            List<GoodsDraftBoxData> datas = bean.getData();

            if (pageIndex == 1) {
                // Replaces all rows. With pageSize 10, a first page of 7 rows is under 10, so
                // load-more is switched off.
                mAdapter.setNewData(datas);
                //第一页没有更多数据或者数据没有达到pageSize的大小，不显示加载更多布局
                if (datas == null || datas.size() < pageSize) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.loadMoreComplete();
                // Appends the page; a later page of 3 rows (under 10) ends loading through
                // loadMoreEnd, while a full page of 10 leaves load-more open.
                mAdapter.addData(datas);
                //以后的几页没有更多数据或者数据没有达到pageSize的大小
                if (datas == null || datas.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            }
            // The trash icon follows the whole list: shown if it has items, hidden if it is empty.
            if (mAdapter.getData().size()>0){
                draftClearIv.setVisibility(View.VISIBLE);
            }else {
                draftClearIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestGoodsDraftListFail() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed later page is rolled back; a failed first page leaves pageIndex at 1 and
        // the current rows unchanged. Example: page 3 fails, pageIndex returns to 2, and the next
        // load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }
}
