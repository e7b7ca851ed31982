/*
 * Shows a paged, pull-to-refresh list of popular shops whose data comes from ShopListPresenter,
 * which Dagger injects in initDaggerPresenter. pageIndex holds the next page to ask for. Each
 * request passes the current value and then advances it, a pull resets it to 1, and a failed
 * load-more steps it back. Results come back through setHotShopListData for a fresh list and
 * addHotShopListData for appended pages, while loadMoreEnd and loadMoreFail set the footer state.
 * Tapping a child view of a row opens that shop owner's user center and raises the count shown in
 * the row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShopListItemAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.ShopStore;
import com.vellelio.juyiting.mvp.shoplist.DaggerShopListCompnent;
import com.vellelio.juyiting.mvp.shoplist.ShopListContract;
import com.vellelio.juyiting.mvp.shoplist.ShopListModule;
import com.vellelio.juyiting.mvp.shoplist.ShopListPresenter;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/goodShop")
public class ShopListActivity extends BaseMVPActivity<ShopListPresenter> implements ShopListContract.IShopListView, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.activity_shop_toolbar)
    YFToolbar mShopToolbar;
    private ShopListItemAdapter mShopListItemAdapter;
    @BindView(R.id.activity_shop_recyclerView)
    RecyclerView mShopRecyclerView;
    @BindView(R.id.shop_refresh_pull)
    SwipeRefreshLayout mRefreshLayout;
    @Inject
    ShopListPresenter mPresenter;

    /**
     * Starts at 1. After the first request in onCreateView it is 2, so the first load-more asks
     * for page 2.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_list_layout);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 设置 敞亮沉浸式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mShopToolbar.setTitleText("人气好店");
        // A pull restarts from page 1: the request uses 1 and leaves pageIndex at 2.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(true);
            pageIndex = 1;
            mPresenter.requestHotShopList(pageIndex++);
        });
        mShopListItemAdapter = new ShopListItemAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mShopRecyclerView.setLayoutManager(layoutManager);
        mShopRecyclerView.setHasFixedSize(true);
        mShopRecyclerView.setNestedScrollingEnabled(false);
        mShopListItemAdapter.bindToRecyclerView(mShopRecyclerView);
        mShopListItemAdapter.setOnItemClickListener(this);
        mShopListItemAdapter.setEmptyView(R.layout.layout_empty);
        // Loads the first page as soon as the screen is built, leaving pageIndex at 2.
        mPresenter.requestHotShopList(pageIndex++);
        mShopListItemAdapter.setOnLoadMoreListener(() -> {
            // Asks for the current pageIndex and advances it at once, before any reply;
            // loadMoreFail undoes the step if that page fails.
            mPresenter.requestMoreHotShopList(pageIndex++);
        });
        mShopListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item in the adapter is a HomeStoreBean, which holds
                // because only such lists are set or added below.
                ShopStore.HomeStoreBean bean = (ShopStore.HomeStoreBean) adapter.getData().get(position);
                // Opens the owner's user center, passing the bean's user id under the key user_id.
                ARouter.getInstance().
                        build("/visitor/userCenter").
                        withString("user_id", bean.getmUserId()).
                        navigation(getContext());
                // Looks for store_num within the clicked child view (the view itself if its id
                // matches) and raises the shown number by one, e.g. 12 becomes 13. Only the text
                // changes, not the bean, and Integer.parseInt throws if the text is not a plain
                // integer.
                TextView tv = (TextView) view.findViewById(R.id.store_num);
                int count = Integer.parseInt(tv.getText().toString());
                tv.setText(String.valueOf(count + 1));
            }
        });
    }


    @NonNull
    @Override
    public ShopListPresenter initDaggerPresenter() {
        // Builds the component with a module that holds this view and injects mPresenter.
        // Injection must run before the return, or the field would still be null.
        DaggerShopListCompnent.builder()
                .shopListModule(new ShopListModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void stopRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setHotShopListData(List<ShopStore.HomeStoreBean> data) {
        // Replaces all rows, so a refresh drops earlier pages, then stops the pull spinner.
        mShopListItemAdapter.setNewData(data);
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void addHotShopListData(List<ShopStore.HomeStoreBean> data) {
        // Appends a page and resets the footer so another load-more can fire.
        mShopListItemAdapter.addData(data);
        mShopListItemAdapter.loadMoreComplete();// 加载完数据
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshEnd() {
        // Skips the call when mRefreshLayout is null, as it is before binding or after the
        // ViewBinding's unbind.
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadMoreEnd() {
        // Marks the list as complete, so the footer stops triggering load-more.
        mShopListItemAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        // The failed page is asked again from the footer.
        pageIndex--;
        // Puts the footer in its failed state, which the user can tap to retry. For example, a
        // failed page 3 had left pageIndex at 4, and the decrement above makes the retry ask for
        // page 3.
        mShopListItemAdapter.loadMoreFail();
    }
}
