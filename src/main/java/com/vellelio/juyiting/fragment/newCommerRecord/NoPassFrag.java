/*
 * Lists NewCommerJoinBean records fetched with the "2" filter, paged, with row buttons to read the
 * remark, reapply or delete. Page 1 reloads on creation, on pull-to-refresh, on becoming visible
 * and on resume, and the presenter returns pages through getPassedDataSuccess or
 * addPassedDataSuccess. pageIndex is shared by the load-more listener, the success callbacks and
 * requestDataFail, which steps it back when a later page fails. A page shorter than 10 rows ends
 * loading.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.NewcommerNoPassAdapter;
import com.vellelio.juyiting.bean.NewCommerJoinBean;
import com.vellelio.juyiting.mvp.newCommerJoinRecordManager.NewCommerManagerView;
import com.vellelio.juyiting.mvp.newCommerJoinRecordManager.NewCommerMangerPresenter;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

import java.util.List;

/**
 * 申请未通过
 */

public class NoPassFrag extends BaseFragment implements NewCommerManagerView {


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private NewcommerNoPassAdapter sellerPersonalManagerAdapter;
    /**
     * True until the delayed refresh posted by setUserVisibleHint runs; while it is true, onResume
     * skips its refresh.
     */
    private boolean isFirstLoad = true;
    private NewCommerMangerPresenter presenter;
    private int loadMoreNum = 5;


    public static NoPassFrag newInstance(){
        return new NoPassFrag();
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
        // Starts empty; rows come from setNewData on page 1 and addData on later pages.
        sellerPersonalManagerAdapter = new NewcommerNoPassAdapter(null,0);
        sellerPersonalManagerAdapter.bindToRecyclerView(mRecycleView);
        sellerPersonalManagerAdapter.setEmptyView(R.layout.layout_empty);

        sellerPersonalManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is read from the adapter's current list, so position must still be
                // valid when the button is tapped.
                NewCommerJoinBean.DataBean dataBean = sellerPersonalManagerAdapter.getData().get(position);
                switch (view.getId()){

                    case R.id.nopass_result:

                        //申请失败
                        OneBtnDialog oneBtnDialog = new OneBtnDialog(getActivity());
                        oneBtnDialog.setImageVis(false);
                        // The record's remark becomes the dialog title, with the image hidden.
                        oneBtnDialog.setTitle(dataBean.getRemark());
                        oneBtnDialog.setConfirm("知道了");
                        oneBtnDialog.show();
                        break;

                    case R.id.item_nopass_shelf:
                        //返回申请
                        ARouter.getInstance()
                                .build("/root/newcommergoods")
                                .withString("goodsID",dataBean.getId())
                                .withBoolean("is_from_nopass",true)
                                .navigation(getContext());

                        break;

                    case R.id.item_nopass_delete:
                        //删除
                        presenter.deleteNewcommerItem(dataBean.getId(),position);

                        break;
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        sellerPersonalManagerAdapter.setOnLoadMoreListener(() -> {
            // Pre-increments, so the first load-more after a refresh asks for page 2;
            // requestDataFail steps it back if that request fails.
            presenter.requestJoinRecordData(++pageIndex, "2");
        }, mRecycleView);

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // The first call posts a refresh 800 ms later and returns whatever the visibility;
        // isFirstLoad clears only when that runnable runs, so only after that do calls reach the
        // branch below.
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

        // After the first load, becoming visible reloads page 1, but only once the content view
        // exists.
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
     * Last page requested: 1 after refreshData, raised by load-more, lowered again on a failed
     * later page.
     */
    private int pageIndex = 1;
    private void refreshData() {
        pageIndex = 1;
        presenter.requestJoinRecordData(pageIndex, "2");
    }
    @Override
    public void getPassedDataSuccess(List<NewCommerJoinBean.DataBean> list) {

        if (swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(false);
        }
        // A null list is ignored apart from stopping the spinner.
        if (list != null){
            // pageIndex 1 means a refresh result, which replaces the rows; anything higher is
            // appended.
            if (pageIndex == 1) {
                sellerPersonalManagerAdapter.setNewData(list);
                // 10 is taken as a full page: 7 rows on page 1 turn load-more off, while 10 rows
                // leave it as it was.
                if (list == null || list.size() < 10 ) {
                    sellerPersonalManagerAdapter.setEnableLoadMore(false);
                    return;
                }
            }else {
                sellerPersonalManagerAdapter.loadMoreComplete();
                sellerPersonalManagerAdapter.addData(list);
                // Same rule for later pages: 10 rows on page 2 keep the footer live, 4 rows end
                // it.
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
        // Only a failed load-more is undone: page 3 drops back to 2, so the next scroll asks for 3
        // again, and the footer shows the failure; on page 1 the rows stay as they were.
        if (pageIndex > 1) {
            pageIndex--;
            sellerPersonalManagerAdapter.loadMoreFail();
        }
    }

    @Override
    public void deleteSuccess(int p) {

        // Removes by the position captured at the delete tap, then redraws the whole list.
        sellerPersonalManagerAdapter.getData().remove(p);
        sellerPersonalManagerAdapter.notifyDataSetChanged();
    }
}
