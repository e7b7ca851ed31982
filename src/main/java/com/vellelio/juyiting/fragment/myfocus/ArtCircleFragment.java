/*
 * Shows a paged, pull-to-refresh list of topics loaded through MyFocusArtCirclePresenter, ten per
 * page. Tapping a row opens a topic detail route and remembers the row's position in
 * mCurrentPosition. When a POSTS_ATTENTION_REFRESH event later arrives on EventBus, that row is
 * removed. pageIndex is set before each request and read by requestArtCircleSuccess to choose
 * between replacing and appending. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package com.vellelio.juyiting.fragment.myfocus;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MoreTopicAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.myAttention.MyFocusArtCirclePresenter;
import com.vellelio.juyiting.mvp.myAttention.MyForcusArtCircleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtCircleFragment extends BaseMVPFragment implements MyForcusArtCircleView {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.user_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MyFocusArtCirclePresenter mPresenter;
    private MoreTopicAdapter mAdapter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_art_circle);
        ButterKnife.bind(this, getContentView());
        // Each registration here must be matched by the unregister in onDestroyView, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MoreTopicAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        //加载空数据的视图
        mAdapter.setEmptyView(R.layout.layout_empty);

        mPresenter = new MyFocusArtCirclePresenter(this);

        // The first page is requested as soon as the view is built, with pageIndex already 1.
        refreshData(1);

        // Resetting pageIndex makes the success callback replace the list rather than append to
        // it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            refreshData(1);
        });

        // The increment comes before the request so the callback sees the page that was asked for.
        mAdapter.setOnLoadMoreListener(()->{
            pageIndex++;
            refreshData(pageIndex);
        },rvContent);
        // Besides opening the detail route with the topic id, this stores the tapped position, so
        // a later attention event can remove that row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicsData.DataBean data = mAdapter.getData().get(position);
            ARouter.getInstance().build("/visitor/topic_detail").withString("id",data.getId()).navigation();
            mCurrentPosition = position;
        });

    }

    private int pageIndex = 1;
    /**
     * The success callback treats a page with fewer than 10 items as the last one.
     */
    private int pageSize = 10;
    private void refreshData(int page) {
        mPresenter.getArtCircleData(page,pageSize);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestArtCircleSuccess(TopicsData data) {
        swipeRefreshLayout.setRefreshing(false);
        List<TopicsData.DataBean> data1 = data.getData();

        // A new first page replaces the list and clears mCurrentPosition, since old positions no
        // longer match. A first page with fewer than 10 items turns load-more off: for example, 7
        // items means no next-page request.
        if (pageIndex == 1){
            mAdapter.setNewData(data1);
            mCurrentPosition = -1;
            if (data1 == null || data1.size() < 10){
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // For later pages, the items are appended, and a short or null page ends load-more.
            // For example, page 2 returning 4 items appends them and calls loadMoreEnd.
            mAdapter.loadMoreComplete();
            if (data1 != null){
                mAdapter.addData(data1);
            }
            if (data1 == null || data1.size() < 10){
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void requestArtCircleFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Any failure, even one on a refresh, marks load-more as ended, and pageIndex is not
        // changed.
        mAdapter.loadMoreEnd();
    }

    /**
     * -1 means no row is pending; a row click sets it, and each new first page or handled event
     * resets it.
     */
    private int mCurrentPosition = -1;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // Only this message changes the list; any other CommonEvent is ignored.
        if(EventConfig.POSTS_ATTENTION_REFRESH.equals(message)){
            // -1 means no opened row of the current list is waiting to be removed.
            if (mCurrentPosition != -1 && mCurrentPosition < mAdapter.getData().size()){
                mAdapter.getData().remove(mCurrentPosition);
                // Redraws the whole list after the direct removal from the adapter's data.
                mAdapter.notifyDataSetChanged();
            }
            // Cleared even when nothing was removed, so a repeated event cannot delete a second
            // row. For example, row 2 is opened and the event removes it, then a second event
            // finds -1 and does nothing.
            mCurrentPosition = -1;
        }
    }

}
