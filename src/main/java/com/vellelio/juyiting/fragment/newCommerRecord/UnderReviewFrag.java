/*
 * Lists NewCommerJoinBean records fetched with the "0" filter, using the adapter with type 1 and
 * no row actions. Page 1 loads in onCreateView, on pull-to-refresh, on becoming visible after the
 * first delayed load, and on resume once that load has run. Load-more raises pageIndex, pages come
 * back through getPassedDataSuccess or addPassedDataSuccess, and requestDataFail steps pageIndex
 * back after a failed later page. A page shorter than 10 rows ends loading.
 */
package com.vellelio.juyiting.fragment.newCommerRecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.NewcommerPassedAdapter;
import com.vellelio.juyiting.bean.NewCommerJoinBean;
import com.vellelio.juyiting.mvp.newCommerJoinRecordManager.NewCommerManagerView;
import com.vellelio.juyiting.mvp.newCommerJoinRecordManager.NewCommerMangerPresenter;

import java.util.List;

/**
 * 审核中
 */

public class UnderReviewFrag extends BaseFragment implements NewCommerManagerView {


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private NewcommerPassedAdapter sellerPersonalManagerAdapter;
    /**
     * Stays true until the delayed refresh from setUserVisibleHint runs; until then onResume does
     * not refresh.
     */
    private boolean isFirstLoad = true;
    private NewCommerMangerPresenter presenter;
    private int loadMoreNum = 5;

    public static UnderReviewFrag newInstance(){
        return new UnderReviewFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_newcommer_passed);
        ButterKnife.bind(this,getContentView());
        presenter = new NewCommerMangerPresenter(this);
        refreshData();
        initView();
    }

    private void initView() {

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        sellerPersonalManagerAdapter = new NewcommerPassedAdapter(null,0);
        sellerPersonalManagerAdapter.setType(1);
        sellerPersonalManagerAdapter.bindToRecyclerView(mRecycleView);
        sellerPersonalManagerAdapter.setEmptyView(R.layout.layout_empty);

        // Row buttons have no action in this list.
        sellerPersonalManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        sellerPersonalManagerAdapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so after a refresh the first load-more asks for page 2.
            presenter.requestJoinRecordData(++pageIndex, "0");
        }, mRecycleView);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // The first call schedules a refresh 800 ms later and returns regardless of visibility;
        // the flag clears only inside the runnable, so until then every call lands here.
        if (isFirstLoad){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstLoad = false;
                    refreshData();
                }
            },800);
            return;
        }

        // Later calls reload page 1 only when the fragment becomes visible and its view exists.
        if (isVisibleToUser && getContentView() != null){
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad)
            refreshData();
    }
    /**
     * Last page requested: set to 1 by refreshData, raised by load-more, lowered by
     * requestDataFail.
     */
    private int pageIndex = 1;
    private void refreshData() {
        pageIndex = 1;
        presenter.requestJoinRecordData(pageIndex, "0");
    }
    @Override
    public void getPassedDataSuccess(List<NewCommerJoinBean.DataBean> list) {

        if (swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(false);
        }
        // A null list leaves the rows unchanged and only stops the spinner.
        if (list != null){
            if (pageIndex == 1) {
                sellerPersonalManagerAdapter.setNewData(list);
                // Fewer than 10 rows means no further page: 8 rows on page 1 switch load-more off,
                // while 10 rows leave it as it was.
                if (list == null || list.size() < 10 ) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(false);
                    return;
                }
            }else {
                sellerPersonalManagerAdapter.loadMoreComplete();
                sellerPersonalManagerAdapter.addData(list);
                // On later pages a short page ends the footer, for example 5 rows arriving for
                // page 3.
                if (list == null || list.size() < 10) {
                    sellerPersonalManagerAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void addPassedDataSuccess(List<NewCommerJoinBean.DataBean> list) {

        // Appends, then applies the same rule: a null or short list ends loading.
        sellerPersonalManagerAdapter.loadMoreComplete();
        sellerPersonalManagerAdapter.addData(list);
        if (list == null || list.size() < 10) {
            sellerPersonalManagerAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreEnd() {
        sellerPersonalManagerAdapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail(String errorMsg) {

        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more is rolled back, so a retry asks for the same page; a failed
        // page-1 load just stops the spinner.
        if (pageIndex > 1) {
            pageIndex--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteSuccess(int position) {

    }
}
