/*
 * Drives a paged shop list: onCreateView inflates and wires the views, and a ShopListPresenter is
 * asked for pages by number. Pull-to-refresh and the first visible showing both restart at page 1,
 * and scrolling to the list end asks for the next page. The presenter answers through the view
 * callbacks, which either replace or append the adapter rows and stop the refresh or load-more
 * indicators. pageIndex is shared by all these paths and holds the number of the next page to
 * request.
 */
package com.vellelio.juyiting.fragment.main;

import android.graphics.Color;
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
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShopListItemAdapter;
import com.vellelio.juyiting.bean.ShopStore;
import com.vellelio.juyiting.mvp.shoplist.ShopListContract;
import com.vellelio.juyiting.mvp.shoplist.ShopListPresenter;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/main/shop")
public class ShopFragment extends BaseMVPFragment<ShopListPresenter> implements
        ShopListContract.IShopListView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.activity_shop_toolbar)
    YFToolbar mShopToolbar;
    @BindView(R.id.activity_shop_recyclerView)
    RecyclerView mShopRecyclerView;
    @BindView(R.id.shop_refresh_pull)
    SwipeRefreshLayout mRefreshLayout;
    private ShopListItemAdapter mShopListItemAdapter;

    /**
     * Each request reads this with a postfix increment, so asking for page 1 leaves 2 here for the
     * next load-more.
     */
    private int pageIndex = 1;
    ShopListPresenter mPresenter;

    /**
     * Set once the first visible load has gone out; nothing in this class clears it, so later
     * visibility changes do not reload.
     */
    private boolean isLoading = false;
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_list_layout);
        ButterKnife.bind(this, getContentView());

        mShopToolbar.setBackgroundColor(Color.WHITE);
        mShopToolbar.findViewById(R.id.back_button).setVisibility(View.GONE);
        ((TextView) mShopToolbar.findViewById(R.id.title)).setText("店铺");
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // A refresh restarts at page 1, and its result replaces every row through
        // setHotShopListData.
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
        // The adapter is bound before setEmptyView(int), which inflates the empty layout against
        // the bound RecyclerView.
        mShopListItemAdapter.bindToRecyclerView(mShopRecyclerView);
        mShopListItemAdapter.setOnItemClickListener(this);
        mShopListItemAdapter.setEmptyView(R.layout.layout_empty);
        // After the first page this asks for page 2 and leaves 3.
        mShopListItemAdapter.setOnLoadMoreListener(() -> mPresenter.requestMoreHotShopList(pageIndex++));

        // The refresh and load-more lambdas read mPresenter only when they fire, so creating it
        // after registering them works as long as neither fires before this line.
        mPresenter = new ShopListPresenter(this);

        mShopListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped child's row item supplies the user id for the profile route.
                ShopStore.HomeStoreBean bean = (ShopStore.HomeStoreBean) adapter.getData().get(position);
                ARouter.getInstance().build("/visitor/userCenter")
                        .withString("user_id",
                                bean.getmUserId())
                        .navigation(getContext());

                // Only the displayed count goes up by one, e.g. "12" becomes "13"; parseInt throws
                // if the text is not a plain integer.
                TextView textView = view.findViewById(R.id.store_num);
                int num = Integer.parseInt(textView.getText().toString()) + 1;
                textView.setText(String.valueOf(num));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has run, so the content view check holds the
        // load back until the views exist.
        if (isVisibleToUser && getContentView() != null && !isLoading) {
            // 显示是需要做的操作
            pageIndex = 1;
            mPresenter.requestHotShopList(pageIndex++);
            isLoading = true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    @NonNull
    public ShopListPresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void setHotShopListData(List<ShopStore.HomeStoreBean> storeBeanList) {
        mShopListItemAdapter.setNewData(storeBeanList);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addHotShopListData(List<ShopStore.HomeStoreBean> storeBeanList) {
        // Closing the load-more footer lets the next scroll to the end send another request.
        mShopListItemAdapter.addData(storeBeanList);
        mShopListItemAdapter.loadMoreComplete();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshEnd() {
        // unbind in the view binding sets this field to null, so a callback arriving after that
        // must not touch it.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes the increment made when the request went out: requesting page 3 left 4, and this
     * brings it back to 3.
     */
    @Override
    public void loadMoreFail() {
        // The failed page is asked again from the footer.
        pageIndex--;
        mShopListItemAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mShopListItemAdapter.loadMoreEnd();
    }
}
