/*
 * Paged list of group-buy goods filtered by category, with tabs built from a category request and
 * a drop-down for picking categories. mCategoryId and pageIndex are shared state. Tab selection,
 * the drop-down and CommonEvent messages change the category and call onRefresh; pull-to-refresh
 * restarts at page 1, and load-more advances the page. Every request goes through
 * FightToBuyPresenter, which answers via getDataSuccess or requestDataFail. A refresh requested
 * while a load-more is in flight is queued with mLoadingMore and mRefreshQueued, sent when that
 * load-more answers, and the stale answer is dropped.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.FightToBuyAdapter;
import com.vellelio.juyiting.api.MallAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.BigPureBean;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.GroupGoodsBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.fighttobuy.FightToBuyPresenter;
import com.vellelio.juyiting.mvp.fighttobuy.FightToBuyView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.BigPurePopwindow;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;
import retrofit2.http.GET;

@Route(path = "/root/fight_to_buy")
public class FightToBuyActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FightToBuyView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_fight_to_buy)
    RecyclerView mRvFightToBuy;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.class_more)
    LinearLayout mClassMore;
    private GoodsClassPopwindow moreClassPopwindow;
    /**
     * One-based page number; reset to 1 by onRefresh and rolled back after a failed load-more.
     */
    private int pageIndex = 1;
    private FightToBuyAdapter mAdapter;
    private BigPurePopwindow mBigPurePopwindow;
    private FightToBuyPresenter mPresenter;
    /**
     * "all" matches the tag given to the leading tab in getClassData.
     */
    private String mCategoryId = "all";
    /**
     * True from onLoadMoreRequested until that page's answer reaches runQueuedRefresh.
     */
    private boolean mLoadingMore;
    /**
     * Set when onRefresh arrives during a load-more, so the page-1 request waits for that
     * load-more to answer.
     */
    private boolean mRefreshQueued;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fight_to_buy);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the subscription feeds onMessageEvent.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mPresenter = new FightToBuyPresenter(this);
        initViews();
        initListener();
        initData();
    }


    /**
     * All setup happens in onCreate after super, so this hook stays empty.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    private void initViews() {
        mToolbar.setTitleText("拼着买");
        mRvFightToBuy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty layout shows until the first page arrives.
        mAdapter = new FightToBuyAdapter(null);
        mAdapter.bindToRecyclerView(mRvFightToBuy);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRvFightToBuy);
        mAdapter.setOnItemClickListener(this);
        // Each tab's tag carries its category id. Selecting or reselecting a tab both reload from
        // page 1.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.e(tab.getTag() + "123");
                mCategoryId = (String) tab.getTag();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.e(tab.getTag() + "456");
                mCategoryId = (String) tab.getTag();
                onRefresh();
            }
        });
    }

    private void initData() {
        // The category tabs and the first page are requested at the same time; the first page uses
        // the default "all" category.
        getClassData();
        mPresenter.getDataList(pageIndex, mCategoryId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.class_more)
    public void onViewClicked() {
        showBigPurePopwindow();
    }

    /**
     * 展示分类弹窗
     */
    private void showMorePopupWindow() {
        // The window is created once on first use and then reused; it drops down below the
        // toolbar's bottom line.
        if (moreClassPopwindow == null) {
            moreClassPopwindow = new GoodsClassPopwindow(this, GoodsClassPopwindow.FIGHT_TYPE);
            moreClassPopwindow.isShowHead(true);
        }
        moreClassPopwindow.showDropDown(mToolbar.findViewById(R.id.view_bottom_line));
    }

    /**
     * 展示纯品分类弹窗
     */
    private void showBigPurePopwindow() {
        if (mBigPurePopwindow == null) {
            mBigPurePopwindow = new BigPurePopwindow(this, 1);
            // The position moves the tab indicator without selecting the tab, so the list is
            // reloaded explicitly with onRefresh and the window then closes.
            mBigPurePopwindow.setListener((position, categoryid, title) -> {
                mCategoryId = categoryid;
                LogUtil.e(mCategoryId);
                LogUtil.e(position + "当前选择位置");
                mTabLayout.setScrollPosition(position, 0, true);
                onRefresh();
                if (mBigPurePopwindow != null && mBigPurePopwindow.isShowing()) {
                    mBigPurePopwindow.dismiss();
                }
            });
        }
        // Passes the current category so the window can mark it as the active choice.
        mBigPurePopwindow.setSelectType(mCategoryId);
        mBigPurePopwindow.showDropDown(mClassMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.FIGHT_CLASS.equals(message)) {
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass != null) {
                mCategoryId = childrenClass.getId();
                LogUtil.e(mCategoryId);
                LogUtil.e(childrenClass.getPos() + "当前选择位置");
                // The +1 skips the leading "精选" tab; for example, pos 0 moves the indicator to tab
                // 1.
                mTabLayout.setScrollPosition(childrenClass.getPos() + 1, 0, true);
                onRefresh();
                if (moreClassPopwindow != null) {
                    moreClassPopwindow.dismiss();
                }
            }
        }
    }

    /**
     * Retrofit GET endpoints relative to the host; each returns an Observable of the raw response.
     */
    public interface API {
        @GET("api/categories/auctionNew")
        Observable<Response<AuctionClass>> requestAuctionClassData();

        @GET("api/categories/pureNew")
        Observable<Response<AuctionClass>> requestGoodsClassData();
    }

    public void getClassData() {
        MallAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(MallAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestBigPureData(""))
                .call(new HttpResponseBodyCall<ResponseData<List<BigPureBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<BigPureBean>> responseData) {
                        if (responseData != null) {
                            // The "精选" tab comes first with tag "all", and the category tabs
                            // follow in the order returned. Adding the first tab to an empty
                            // TabLayout selects it, which reaches onTabSelected and triggers a
                            // refresh.
                            mTabLayout.addTab(mTabLayout.newTab().setText("精选").setTag("all"));
                            for (int i = 0; i < responseData.getData().size(); i++) {
                                TabLayout.Tab tab = mTabLayout.newTab();
                                tab.setText(responseData.getData().get(i).getName());
                                tab.setTag(responseData.getData().get(i).getId());
                                mTabLayout.addTab(tab);
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On failure only the base handling runs, and no tabs are added.
                        super.onFailed(e);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The page is reset before the queue check, so a queued refresh later requests page 1.
        pageIndex = 1;
        // Example: page 2 is loading and the user pulls to refresh, so the refresh is queued. When
        // page 2 answers, runQueuedRefresh requests page 1 and that page-2 answer is discarded.
        if (mLoadingMore) {
            mRefreshQueued = true;
            return;
        }
        mPresenter.getDataList(pageIndex, mCategoryId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and the flag marks a load-more as in flight.
        pageIndex++;
        mLoadingMore = true;
        mPresenter.getDataList(pageIndex, mCategoryId);
    }

    @Override
    public void getDataSuccess(List<GroupGoodsBean> dataList) {
        // Any answer that ends a load-more with a queued refresh is discarded, because the page-1
        // request has already been sent.
        if (runQueuedRefresh()) {
            return;
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (pageIndex == 1) {
            mAdapter.setNewData(dataList);
            // Load-more is switched on only when the first page has more than 10 items: 11 items
            // enable it, 10 do not.
            mAdapter.setEnableLoadMore(dataList.size() > 10 ? true : false);
        } else {
            if (dataList != null && dataList.size() > 0) {
                mAdapter.addData(dataList);
                mAdapter.loadMoreComplete();
            } else {
                // An empty later page ends paging.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void requestDataFail(String message) {
        if (runQueuedRefresh()) {
            return;
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (pageIndex > 1) {
            // Rolls the page back so the next load-more retries the same page. For example, a
            // failed page 3 sets pageIndex to 2, and the retry requests 3 again.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Returns true only when a load-more just finished and a refresh was waiting. It clears
     * mLoadingMore on every answer that ends a load-more, and it sends the waiting request with
     * the already-reset pageIndex.
     */
    private boolean runQueuedRefresh() {
        if (!mLoadingMore) {
            return false;
        }
        mLoadingMore = false;
        if (!mRefreshQueued) {
            return false;
        }
        mRefreshQueued = false;
        mPresenter.getDataList(pageIndex, mCategoryId);
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are ignored.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Opens the goods detail route with the id of the tapped row's goods.
        ARouter.getInstance()
                .build("/visitor/goodsDetailNew")
                .withString("goodsID", mAdapter.getData().get(position).getGoods().getId())
                .navigation();
    }
}
