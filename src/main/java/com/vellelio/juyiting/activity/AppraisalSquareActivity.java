/*
 * Paged list of appraisal entries with pull-to-refresh and load-more. pageIndex is state shared by
 * the request side and the reply side. A refresh resets it to 1, load-more increments it, and each
 * presenter reply carries its page number so that late or overtaken replies are ignored. Tapping
 * an item requires login and then opens its detail by id. The audio manager is initialised in
 * initView and released in onDestroy.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AppraisalSquareAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.AppraisalSquareBean;
import com.vellelio.juyiting.mvp.appraisalsquare.AppraisalSquarePresenter;
import com.vellelio.juyiting.mvp.appraisalsquare.AppraisalSquareView;
import com.vellelio.juyiting.utils.audiotools.IMAudioManager;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/appraisal_square")
public class AppraisalSquareActivity extends BaseMVPActivity implements AppraisalSquareView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rv_square)
    RecyclerView mRvSquare;
    @BindView(R.id.srl_square)
    SwipeRefreshLayout mSrlSquare;

    AppraisalSquarePresenter mPresenter;
    private AppraisalSquareAdapter mAdapter;

    /**
     * Page most recently requested, starting at 1; the reply handlers compare the page they
     * receive against it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraisal_square);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(AppraisalSquareActivity.this);
        // Created before initData, which sends the first request through it.
        mPresenter = new AppraisalSquarePresenter(AppraisalSquareActivity.this);

        // Order matters: initView creates the adapter that initListener attaches listeners to, and
        // data is requested last.
        initView();
        initListener();
        initData();

    }

    private void initView() {
        mToolbar.setTitleText("鉴定广场");
        mToolbar.setRightText("申请鉴定");
        mToolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                ARouter.getInstance().build("/root/determinWay").navigation();
            }
        });

        mRvSquare.setLayoutManager(new LinearLayoutManager(AppraisalSquareActivity.this));
        // Starts with no data, so the empty view is shown until the first page arrives.
        mAdapter = new AppraisalSquareAdapter(null);
        // Binding the adapter to the RecyclerView is needed for setEmptyView with a layout id,
        // which inflates into it.
        mAdapter.bindToRecyclerView(mRvSquare);
        mAdapter.setEmptyView(R.layout.layout_empty);

        // 初始化音频管理
        IMAudioManager.instance().init(this);
    }

    private void initListener() {
        mSrlSquare.setOnRefreshListener(this);
        // Load-more is driven by scrolling mRvSquare to the footer.
        mAdapter.setOnLoadMoreListener(this, mRvSquare);
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        mPresenter.getAppraisalList(pageIndex);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes any pending later page stale: if page 3 is in flight and a refresh
        // sets pageIndex to 1, the page 3 reply then fails both checks in setAppraisalList and is
        // dropped.
        pageIndex = 1;
        mPresenter.getAppraisalList(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the reply for this page matches pageIndex when it
        // arrives.
        pageIndex++;
        mPresenter.getAppraisalList(pageIndex);
    }

    @Override
    public void setAppraisalList(int page, List<AppraisalSquareBean> squareList) {
        // A late load-more page that a refresh has overtaken is dropped.
        if (page != 1 && page != pageIndex) {
            return;
        }
        // Guards against a reply arriving after the views have been unbound.
        if (null != mSrlSquare) {
            if (mSrlSquare.isRefreshing()) {
                mSrlSquare.setRefreshing(false);
            }
        }

        // Page 1 replaces the whole list; an empty first page brings back the empty view.
        if (page == 1) {
            mAdapter.setNewData(squareList);
        } else {
            // An empty later page means no more data, and loadMoreEnd stops the footer from
            // requesting further.
            if (squareList.size() > 0) {
                mAdapter.addData(squareList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getAppraisalListFail(int page) {
        // A failed later page that no refresh has overtaken is asked again from the footer.
        if (page != 1 && page == pageIndex) {
            // Stepping back makes the next load-more ask for the same page again: page 4 fails,
            // pageIndex returns to 3, and the retry requests 4.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Detail viewing requires login; a user who is not logged in is sent to login, and the tap
        // is not repeated afterwards.
        if(!LoginManager.getInstance().isLogin()){
            LoginManager.getInstance().toLogin(AppraisalSquareActivity.this);
            return;
        }

        // position indexes the adapter's current data, and that item's id is passed under the key
        // "trade".
        ARouter.getInstance().build("/visitor/kampoDetail").withString("trade",mAdapter.getData().get(position).getId()).navigation(getContext());
    }

    @Override
    protected void onDestroy() {
        // Paired with the init call in initView, so the audio manager lives exactly as long as
        // this screen.
        super.onDestroy();
        // 释放音频管理
        IMAudioManager.instance().release();
    }
}
