/*
 * Shows one category's goods as a paged list with pull-to-refresh and load-more, fetched through
 * FightToBuyPresenter. onCreateView inflates and binds the views, sets up the adapter and wires
 * both listeners, but asks for no data. After that, setData, onRefresh and onLoadMoreRequested
 * each set pageIndex and then call getDataList with mCategoryId. The presenter answers through
 * getDataSuccess or requestDataFail, and both read pageIndex to decide whether to replace the
 * list, append to it or close load-more. pageIndex must therefore be set before each request, or
 * the reply is applied to the wrong page.
 */
package com.vellelio.juyiting.fragment.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.FightToBuyAdapter;
import com.vellelio.juyiting.bean.GroupGoodsBean;
import com.vellelio.juyiting.mvp.fighttobuy.FightToBuyPresenter;
import com.vellelio.juyiting.mvp.fighttobuy.FightToBuyView;

import java.util.List;

public class FightToBuyFragment extends BaseMVPFragment implements FightToBuyView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_fight_to_buy)
    RecyclerView mRvFightToBuy;

    /**
     *  Presnter 层
     */
    private FightToBuyPresenter mFightToBuyPresenter;
    /**
     *  Adapter
     */
    private FightToBuyAdapter mAdapter;
    /**
     *  当前页
     */
    private int pageIndex = 1;
    /**
     * Refresh and load-more send this id, so before setData runs they send an empty id; setData
     * may also store null.
     */
    private String mCategoryId = "";

    /**
     * 初始化 Presenter
     * @return
     */
    @NonNull
    @Override
    public FightToBuyPresenter initDaggerPresenter() {
        // The base class receives this instance, while the fragment's own requests go through
        // mFightToBuyPresenter, assigned in onCreateView.
        return new FightToBuyPresenter(this);
    }

    /**
     * 初始化 Fragment 页面
     * @param savedInstanceState
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_fight_to_buy);
        // Binding needs the content view set just above, otherwise the @BindView fields cannot be
        // found.
        ButterKnife.bind(this, getContentView());
        // set Status Bar color
        QMUIStatusBarHelper.translucent(getActivity());
        // Makes the host activity's status bar translucent with dark icons on a light background.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // 初始化 Presenter
        mFightToBuyPresenter = new FightToBuyPresenter(this);
        // initView
        initViews();
        // initListener
        initListener();
        // initData
        initDatas();
    }

    /**
     * 初始化 布局View
     */
    private void initViews() {
        mRvFightToBuy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With null data the adapter starts empty, so the empty view shows until the first page
        // arrives.
        mAdapter = new FightToBuyAdapter(null);
        // Binding first gives the adapter its RecyclerView, which setEmptyView needs to inflate
        // the layout id.
        mAdapter.bindToRecyclerView(mRvFightToBuy);

        // 加载空数据的视图
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * 初始化 Listener
     */
    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRvFightToBuy);
    }

    /**
     * 初始化 Data
     */
    private void initDatas() {
    }

    /**
     * 向 Fragment 中传入参数 分类ID
     */
    public void setData(@Nullable String categoryId){
        mCategoryId = categoryId;
        // If called before onCreateView, only the id is stored; initDatas requests nothing, so the
        // list stays empty until setData runs again or the user pulls to refresh.
        if (mFightToBuyPresenter != null){
            // A new category always starts again from page 1.
            pageIndex = 1;
            mFightToBuyPresenter.getDataList(pageIndex, mCategoryId);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /***************************** 数据回调 *********************************/
    /**
     * 请求数据成功的回调
     */

    @Override
    public void getDataSuccess(List<GroupGoodsBean> goodsBeanList) {
        // The spinner is stopped for replies to both refresh and load-more requests.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Page 1 replaces the list, and a null or empty page shows the empty view. A later page
        // with items is appended, while an empty later page ends load-more. Example: pages 1 and 2
        // loaded, page 3 empty, so loadMoreEnd runs and pageIndex stays 3.
        if (pageIndex == 1){
            mAdapter.setNewData(goodsBeanList);
        } else {
            if (goodsBeanList != null && goodsBeanList.size() > 0){
                mAdapter.addData(goodsBeanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 请求数据失败的回调
     */
    @Override
    public void requestDataFail(String msg) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A failed load-more rolls the page back so a retry asks for the same page: failing on
        // page 3 sets 2, and the next load-more asks for 3 again. A failed page 1 leaves the shown
        // list as it is.
        if (pageIndex > 1){
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    /*****************   两个事件监听 *******************/
    @Override
    public void onRefresh() {
        // 刷新监听
        pageIndex = 1;
        // Resetting to 1 makes getDataSuccess replace the whole list instead of appending.
        mFightToBuyPresenter.getDataList(pageIndex, mCategoryId);
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更多
        pageIndex++;
        // The increment comes before the request so getDataSuccess sees the page number that was
        // asked for.
        mFightToBuyPresenter.getDataList(pageIndex, mCategoryId);
    }
}
