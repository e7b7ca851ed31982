/*
 * Paged list of comments with pull-to-refresh and load-more. initView sets up the adapter and
 * presenter and requests page 1. Pull-to-refresh resets pageIndex to 1, and load-more increments
 * it before requesting. requestAllCommentSuccess reads pageIndex to decide whether to replace or
 * append the list, and a page shorter than pageSize stops further loading. Tapping an item opens
 * the post detail route; initListener must run after initView because it uses mAdapter.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AllCommentAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.mvp.allComment.AllCommentPresenter;
import com.vellelio.juyiting.mvp.allComment.AllCommentView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/all_comment_list",extras = 800)
public class AllCommentActivity extends BaseMVPActivity implements AllCommentView {

    @BindView(R.id.all_comment_topbar)
    YFToolbar topbar;

    @BindView(R.id.all_comment_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.all_comment_refresh_pull)
    SwipeRefreshLayout swipeRefreshLayout;

    private AllCommentAdapter mAdapter;
    /**
     * Page most recently requested, counting from 1; shared by the refresh and load-more listeners
     * and by requestAllCommentSuccess.
     */
    private int pageIndex = 1;
    /**
     * Also the threshold for the last page: any reply with fewer items ends paging.
     */
    private int pageSize = 10;
    private AllCommentPresenter mPresenter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }

    private void initListener() {
        //item点击跳转
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentBean.ObjectsBean item = mAdapter.getData().get(position);
            // A comment without a post passes an empty id, and the tapped position goes along with
            // it.
            ARouter.getInstance().build("/visitor/post_detail_new")
                    .withString("id", item.getPost() != null ? item.getPost().getId() : "")
                    .withInt("position", position).navigation();

        });
    }

    private void initView() {
        topbar.setTitleText("评论和转发");
        //评论列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the empty layout set below shows while the list is empty.
        mAdapter = new AllCommentAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);

        mPresenter = new AllCommentPresenter(this);
        // First load; pageIndex is already 1 here, so the reply replaces the list.
        refreshData(1);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            refreshData(1);
        });
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request, so after page 1 the first scroll to the end asks for
            // page 2.
            pageIndex++;
            refreshData(pageIndex);

        }, mRecyclerView);
    }

    private void refreshData(int index) {
        // Each request asks for pageSize items of type "comment".
        mPresenter.getAllCommentData(index, pageSize, "comment");
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestAllCommentSuccess(CommentBean data) {
        if (data != null) {
            //停止刷新
            swipeRefreshLayout.setRefreshing(false);
            //获取数据
            List<CommentBean.ObjectsBean> comments = data.getObjects();
            // Page 1 replaces the list; e.g. 7 items, fewer than 10, turns load-more off entirely.
            if (pageIndex == 1) {
                mAdapter.setNewData(comments);
                if (comments == null || comments.size() < pageSize) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                // The loading state is cleared before appending; a short page, e.g. 4 of 10 on
                // page 3, then marks the end.
                mAdapter.loadMoreComplete();
                mAdapter.addData(comments);
                if (comments == null || comments.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void requestAllCommentFailed(String msg) {
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setRefreshing(false);
        // A failure ends load-more for the list.
        mAdapter.loadMoreEnd();
    }
}
