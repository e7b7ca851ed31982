/*
 * Lists the user's auction drafts ten at a time and reopens a chosen draft in the first step of
 * auction creation. initView creates the DraftPresenter, loads page 1, and sets up scroll-to-end
 * loading of further pages. Results come back through requestDraftListSuccess, which uses
 * pageIndex to decide between replacing the list and appending to it.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.DraftBoxAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.bean.DraftListBean;
import com.vellelio.juyiting.mvp.DraftList.DraftPresenter;
import com.vellelio.juyiting.mvp.DraftList.DraftView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * 拍卖草稿箱
 */

@Route(path = "/root/auction_draft_box", extras = 800)
public class AuctionDraftBoxActivity extends BaseMVPActivity implements DraftView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    YFToolbar topbar;

    private DraftBoxAdapter mAdapter;

    /**
     * This is the page last requested. It is raised by the load-more listener and lowered again by
     * requestDraftListFail.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_draftbox);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        topbar.setTitleText("草稿箱");

        initView();
    }
    private DraftPresenter mDraftPresenter;

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DraftBoxAdapter(null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mDraftPresenter = new DraftPresenter(this);
        // Page 1 is requested before the load-more listener is attached.
        refreshData(1);
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
           pageIndex++;
           refreshData(pageIndex);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }
    private void refreshData(int pageIndex) {
        mDraftPresenter.requestDraftList(pageIndex,pageSize);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This screen does not use the base-class presenter. The list presenter is made directly
        // in initView.
        return null;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }



    @Override
    public void requestDraftListSuccess(DraftListBean result) {
        if(result!=null){
            List<DraftBean> data = result.getData();
            if(pageIndex==1){
                mAdapter.setNewData(data);
                // A first page with fewer than 10 drafts means there is nothing more to load, so
                // scroll-to-end loading is turned off.
                if(data==null||data.size()<10){
                    mAdapter.setEnableLoadMore(false);
                }
            }else{
                mAdapter.loadMoreComplete();
                if(data!=null){
                    mAdapter.addData(data);
                }
                // A later page with fewer than 10 drafts, or none at all, marks the end and stops
                // further load-more calls.
                if(data==null||data.size()<10){
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void requestDraftListFail() {
        if(pageIndex>1){
            // Undoes the increment from the load-more listener, so a retry asks for the same page
            // again.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DraftBean item = mAdapter.getData().get(position);
        // The chosen draft is passed with fromType "draftbox" to the first creation step, and this
        // screen then closes.
        ARouter.getInstance().build("/root/auction_step_one").withSerializable("draftBean",item).withString("fromType","draftbox").navigation();
        finish();

    }

    @Override
    public void deleteSingleDraftSuccess(int position) {

    }

    @Override
    public void deleteAllDraftSuccess() {

    }

}
