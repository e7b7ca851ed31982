/*
 * Lists NewCommerJoinBean records fetched with the "1" filter in a paged list, using the adapter
 * with type 0 and no row actions. Page 1 loads in onCreateView and again on pull-to-refresh, with
 * no reload on resume or on visibility changes. Load-more raises pageIndex, the presenter returns
 * pages through getPassedDataSuccess or addPassedDataSuccess, and requestDataFail steps pageIndex
 * back after a failed later page. A page shorter than 10 rows ends loading.
 */
package com.vellelio.juyiting.fragment.newCommerRecord;

import android.os.Bundle;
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
 * 申请已过已通过
 */

public class PassedFrag extends BaseFragment implements NewCommerManagerView {


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private NewcommerPassedAdapter sellerPersonalManagerAdapter;
    private NewCommerMangerPresenter presenter;
    private int loadMoreNum = 5;


    public static PassedFrag newInstance(){
        return new PassedFrag();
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
        sellerPersonalManagerAdapter.setType(0);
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
            // Pre-increments, so the first load-more after a refresh asks for page 2.
            presenter.requestJoinRecordData(++pageIndex, "1");
        }, mRecycleView);

    }

    /**
     * Last page requested; refreshData resets it to 1, load-more raises it and requestDataFail
     * lowers it after a failed later page.
     */
    private int pageIndex = 1;
    private void refreshData() {
        pageIndex = 1;
        presenter.requestJoinRecordData(pageIndex, "1");
    }
    @Override
    public void getPassedDataSuccess(List<NewCommerJoinBean.DataBean> list) {

        if (swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(false);
        }
        // A null list only stops the spinner and leaves the rows as they were.
        if (list != null){
            if (pageIndex == 1) {
                sellerPersonalManagerAdapter.setNewData(list);
                // A page of fewer than 10 rows is taken as the last: 6 rows on page 1 turn
                // load-more off, while 10 rows leave it as it was.
                if (list == null || list.size() < 10 ) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(false);
                    return;
                }
            }else {
                sellerPersonalManagerAdapter.loadMoreComplete();
                sellerPersonalManagerAdapter.addData(list);
                // On later pages the same rule ends the footer instead, for example 3 rows
                // arriving for page 2.
                if (list == null || list.size() < 10) {
                    sellerPersonalManagerAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void addPassedDataSuccess(List<NewCommerJoinBean.DataBean> list) {

        sellerPersonalManagerAdapter.loadMoreComplete();
        sellerPersonalManagerAdapter.addData(list);
        // A null or short list ends loading here as well.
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
        // Only a failed load-more is undone: page 2 drops back to 1, so the next scroll asks for
        // page 2 again and the footer shows the failure.
        if (pageIndex > 1) {
            pageIndex--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteSuccess(int position) {

    }
}
