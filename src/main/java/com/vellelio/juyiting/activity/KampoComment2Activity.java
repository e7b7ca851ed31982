/*
 * Lists every review of one product, with pull-to-refresh and paged loading. A route injector sets
 * goodsId, and then the presenter fetches the first page. The presenter reports back through the
 * GoodsCommentView callbacks. First-page results replace the list, while later pages are appended.
 * The adapter's load-more state decides whether scrolling asks for another page.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AppraiseImageAdapter;
import com.vellelio.juyiting.bean.pojo.AppraiseBean;
import com.vellelio.juyiting.mvp.goodsComment.GoodsCommentPresenter;
import com.vellelio.juyiting.mvp.goodsComment.GoodsCommentView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/visitor/recomment2")
public class KampoComment2Activity extends BaseMVPActivity<GoodsCommentPresenter>
        implements GoodsCommentView, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private AppraiseImageAdapter commentAdapter;
    @Autowired(name = "goodsId")
    String goodsId;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kampo_comment2);
        ButterKnife.bind(this);
        // Must come before the first getCommentData call below, because goodsId stays null until
        // injection.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
        getPresenter().getCommentData(goodsId);
    }

    @Override
    @NonNull
    public GoodsCommentPresenter initDaggerPresenter() {
        return new GoodsCommentPresenter(this);
    }

    private void initView() {
        YFToolbar kampoCommentToolbarView = findViewById(R.id.kampo_comment_toolbar_view);
        TextView title = kampoCommentToolbarView.findViewById(R.id.title);
        title.setText("全部评价");
        kampoCommentToolbarView.setBottomLineVis(true);

        mSwipeRefreshLayout = findViewById(R.id.comment_fresh_layout);
        recyclerView = findViewById(R.id.kampo_recomment_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the empty-view layout shows until the first page arrives.
        commentAdapter = new AppraiseImageAdapter(null, this);
        commentAdapter.bindToRecyclerView(recyclerView);
        commentAdapter.setEmptyView(R.layout.layout_empty);
        // Scrolling to the end of the list then calls onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
    }


    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the first page, so getCommentDataSucccess replaces the list
                // rather than appending to it.
                getPresenter().getCommentData(goodsId);
            }
        });
    }


    @OnClick(R.id.back_button)
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    public void getCommentDataSucccess(List<AppraiseBean> tData) {
        commentAdapter.setNewData(tData);
        // The spinner only runs after a pull, so it is stopped only when it is actually showing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (tData != null) {
            // A first page of fewer than four items is taken as the whole list. For example, 3
            // items turn paging off and 4 turn it on; a null list leaves the setting unchanged.
            commentAdapter.setEnableLoadMore(tData.size() >= 4);
        }
    }

    @Override
    public void getMoreCommentDataSucccess(List<AppraiseBean> tData) {
        // An empty page means no more data, so the adapter shows its end state and stops asking
        // for pages.
        if (tData.size() == 0) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.addData(tData);
            commentAdapter.loadMoreComplete();
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getMoreCommentDataFaild(String s) {
        T.showShort(this, s);
        // Ending load-more after a failure stops automatic retries; a pull-to-refresh switches
        // paging back on once the first page holds four or more items.
        commentAdapter.loadMoreEnd();
    }

    @Override
    public void getCommentDataFaild(String s) {
        T.showShort(this, s);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().getMoreCommentData(goodsId);
    }

}
