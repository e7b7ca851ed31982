/*
 * Shows a paged, pull-to-refresh list of comment messages and opens the related post when one is
 * tapped. onCreateView binds the views, builds the adapter and presenter, and requests page 1.
 * Swipe-to-refresh resets pageIndex to 1, and load-more increments it before requesting again.
 * Results come back through requestAllCommentSuccess and requestAllCommentFailed, which read the
 * shared pageIndex to decide whether to replace or append rows. A page shorter than pageSize ends
 * paging.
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
import com.vellelio.juyiting.adapter.PostMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.mvp.allComment.AllCommentPresenter;
import com.vellelio.juyiting.mvp.allComment.AllCommentView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/circle_message", extras = 800)
public class CircleMessageActivity extends BaseMVPActivity implements AllCommentView{
    @BindView(R.id.all_comment_topbar)
    YFToolbar topbar;
    @BindView(R.id.all_comment_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_comment_refresh_pull)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page currently requested: it starts at 1, is reset by refresh, is advanced by load-more, and
     * is read back in the success callback.
     */
    private int pageIndex = 1;
    /**
     * Rows per request; a response with fewer rows than this means no further page.
     */
    private int pageSize = 10;
    private AllCommentPresenter mPresenter;
    private PostMessageAdapter mAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_comment);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initView must run before initListener, because the item listener is attached to the
        // adapter created there.
        initView();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentBean.ObjectsBean item = mAdapter.getData().get(position);
            // Opens the post detail with the post's id, or an empty id when the comment carries no
            // post, plus the tapped position.
            ARouter.getInstance()
                    .build("/visitor/post_detail_new")
                    .withString("id",item.getPost()!=null?item.getPost().getId():"")
                    .withInt("position",position)
                    .navigation();
        });

    }

    private void initView() {
        topbar.setTitleText("圈子消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the empty layout set below is shown until data arrives.
        mAdapter = new PostMessageAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);

        // Created before the first refreshData call, which uses it.
        mPresenter = new AllCommentPresenter(this);
        refreshData(pageIndex);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            refreshData(pageIndex);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Pull-to-refresh is turned off while more rows load and is turned back on in both
            // callbacks.
            swipeRefreshLayout.setEnabled(false);
            pageIndex++;
            refreshData(pageIndex);
        },mRecyclerView);
    }

    private void refreshData(int pageIndex) {
        mPresenter.getAllCommentData(pageIndex,pageSize,"");
    }

    @Override
    public void requestAllCommentSuccess(CommentBean data) {
        // Runs before the null check, so even a null result turns pull-to-refresh back on; the
        // spinner is stopped only for non-null data.
        swipeRefreshLayout.setEnabled(true);
        if(data == null) return;
        swipeRefreshLayout.setRefreshing(false);
        List<CommentBean.ObjectsBean> list = data.getObjects();
        // Page 1 replaces the rows and later pages append. For example, with pageSize 10, a first
        // page of 7 rows disables load-more, and a third page of 3 rows calls loadMoreEnd.
        if(pageIndex == 1){
            mAdapter.setNewData(list);
            if (list == null || list.size() < pageSize) {
                //数据全部加载完毕
                mAdapter.setEnableLoadMore(false);
            }
        }else {
            // Ends the current loading state before the new rows are added.
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
            if (list == null || list.size() < pageSize) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void requestAllCommentFailed(String msg) {
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
        // Any failure, on any page, ends load-more for the list.
        mAdapter.loadMoreEnd();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter this screen uses is built in initView, not returned from here.
        return null;
    }
}
