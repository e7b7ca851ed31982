/*
 * Shows a paged list of praise entries fetched through AllCommentPresenter with the type "like",
 * with pull-to-refresh and load-more. initView builds the adapter and presenter and requests page
 * 1 before initListener hooks item clicks, so the adapter exists by then. The pageIndex field is
 * shared by the refresh and load-more listeners and the success callback, which uses it to decide
 * whether to replace or append the list. A page shorter than pageSize stops further loading.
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
import com.vellelio.juyiting.adapter.PraiseAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.mvp.allComment.AllCommentPresenter;
import com.vellelio.juyiting.mvp.allComment.AllCommentView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/all_like_list", extras = 800)
public class PraiseActivity extends BaseMVPActivity implements AllCommentView {
    @BindView(R.id.all_comment_topbar)
    YFToolbar topbar;
    @BindView(R.id.all_comment_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_comment_refresh_pull)
    SwipeRefreshLayout swipeRefreshLayout;

    private PraiseAdapter mAdapter;
    private AllCommentPresenter mPresenter;

    /**
     * Current page, counted from 1; reset to 1 on refresh and increased before each load-more
     * request.
     */
    private int pageIndex = 1;
    /**
     * Items requested per page; also the threshold below which a returned page counts as the last
     * one.
     */
    private int pageSize = 10;

    @Override
    public void onCreateView(@Nullable Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();

        initListener();
    }

    private void initListener() {

        // Opens the post detail for the tapped entry with the list position, passing an empty id
        // when the entry has no post.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            CommentBean.ObjectsBean item = mAdapter.getData().get(position);

            ARouter.getInstance().build("/visitor/post_detail_new")
                    .withString("id", item.getPost() != null ? item.getPost().getId() : "")
                    .withInt("position", position)
                    .navigation();
        });
    }

    private void initView() {

        topbar.setTitleText("获赞");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and gets its data in requestAllCommentSuccess; it is bound to
        // the list before the empty view and load-more listener are set on it.
        mAdapter = new PraiseAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);

        mPresenter = new AllCommentPresenter(this);
        refreshData(1);

        // Resetting the counter before the request makes the success callback replace the list
        // instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            refreshData(1);
        });

        // The field is increased before the request, so the success callback sees pageIndex above
        // 1 and appends.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            refreshData(pageIndex);
        }, mRecyclerView);

    }

    /**
     * The parameter shadows the field; only the field decides how the response is applied.
     */
    private void refreshData(int pageIndex) {
        mPresenter.getAllCommentData(pageIndex, pageSize, "like");
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestAllCommentSuccess(CommentBean bean) {
        // A null response leaves the refresh spinner and the load-more state as they were.
        if (bean != null) {
            swipeRefreshLayout.setRefreshing(false);
            List<CommentBean.ObjectsBean> objects = bean.getObjects();
            // With pageSize 10, a first page of 7 items replaces the list and disables load-more;
            // a later page of 10 appends and keeps load-more open, while a later page of 3 appends
            // and marks the end.
            if (pageIndex == 1) {
                mAdapter.setNewData(objects);
                if (objects == null || objects.size() < pageSize) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(objects);
                if (objects == null || objects.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                }
            }

        }

    }

    @Override
    public void requestAllCommentFailed(String msg) {
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page ends load-more for this list.
        if (pageIndex > 1) {
            mAdapter.loadMoreEnd();
        }
    }
}
