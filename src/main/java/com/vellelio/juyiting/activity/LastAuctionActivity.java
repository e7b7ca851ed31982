/*
 * Shows a paged two-column grid of auction goods from one server endpoint, with a horizontal row
 * of four session tabs above it and a title in the toolbar. onCreateView binds the views, creates
 * the Retrofit Api, then sets up the grid and the tabs. requestLastList is started by the first
 * load, by pull-to-refresh, which resets the page to 1, and by load-more, which increments it. Its
 * callback sets the title from the server's delay value and replaces or appends grid data
 * depending on the page. It also selects the tab matching the session hour the server returns. The
 * pageIndex field is the shared page counter, and a failed later page steps it back.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LastAuctionAdapter;
import com.vellelio.juyiting.adapter.LastAuctionTabAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LastAuction;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 最后30分钟
 */
@Route(path = "/root/last_auction")
public class LastAuctionActivity extends BaseMVPActivity {
    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tab_rcy)
    RecyclerView tabRcy;
    private LastAuctionAdapter lastAuctionAdapter;
    /**
     * Page counter starting at 1; refresh resets it, load-more increments it before asking, and a
     * failed later page decrements it.
     */
    private int pageIndex = 1;
    private Api api;
    private LastAuctionTabAdapter lastAuctionTabAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_last_auction);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The Api must exist before initView, because initView asks for the first page straight
        // away.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
        initView();
        initTab();
    }

    /**
     * Fixed session labels; the first is selected at start and may be replaced by the hour in a
     * response.
     */
    private void initTab() {
        List<String> tabList = new ArrayList<>();
        tabList.add("8:00");
        tabList.add("12:00");
        tabList.add("16:00");
        tabList.add("20:00");
        lastAuctionTabAdapter = new LastAuctionTabAdapter(tabList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRcy.setLayoutManager(linearLayoutManager);
        tabRcy.setAdapter(lastAuctionTabAdapter);
        lastAuctionTabAdapter.setSelectPosition(0);
    }

    private void initView() {
        toolbar.setTitleText("爱捡漏-最后30分钟");
        requestLastList(pageIndex);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes the callback replace the grid data instead of appending to it.
            pageIndex = 1;
            requestLastList(pageIndex);
        });
        // Starts with no data, so the empty layout set below shows until a page arrives.
        lastAuctionAdapter = new LastAuctionAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        lastAuctionAdapter.bindToRecyclerView(recyclerView);
        lastAuctionAdapter.setEmptyView(R.layout.layout_empty);
        lastAuctionAdapter.setOnLoadMoreListener(() -> {
            // The field is raised before the call, so the request for page 2 onward takes the
            // append branch of the callback.
            pageIndex++;
            requestLastList(pageIndex);
        }, recyclerView);
        lastAuctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                LastAuction.AuctionGoodsArrBean auctionGoodsArrBean = lastAuctionAdapter.getData().get(position);
                if (auctionGoodsArrBean != null) {
                    // With id 42 the query ends in "id=42&time=" plus the current milliseconds, so
                    // each click yields a different URL.
                    String source = Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + auctionGoodsArrBean.getId() + "&time=" + System.currentTimeMillis();
                    ARouter.getInstance().build("/visitor/auction_info_x5webview")
                            .withString("url", source)
                            .navigation();
                }
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // No presenter is used; requests go through HttpController in requestLastList.
        return null;
    }


    /**
     * The parameter shadows the field, and the failure callback compares the two; every call asks
     * for 10 items with a fixed time value.
     */
    public void requestLastList(final int pageIndex) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestLastList(pageIndex, 10, "8t"))
                .call(new HttpResponseBodyCall<ResponseData<LastAuction>>() {
                    @Override
                    public void onSuccessBody(ResponseData<LastAuction> lastAuctionResponseData) {
                        // Every successful response stops both the refresh spinner and the
                        // load-more footer.
                        swipeRefreshLayout.setRefreshing(false);
                        lastAuctionAdapter.loadMoreComplete();
                        LastAuction lastAuction = lastAuctionResponseData.getData();
                        if (lastAuction != null) {
                            LastAuction.DelayBean delay = lastAuction.getDelay();
                            if (delay != null) {
                                // A delay value of 30 gives the title "爱捡漏-最后30分钟".
                                toolbar.setTitleText("爱捡漏-最后" + delay.getVal() + "分钟");
                            }
                            List<LastAuction.AuctionGoodsArrBean> lastAuctionList = lastAuction.getAuctionGoodsArr();
                            if (pageIndex == 1) {
                                // A first page replaces the data; if it is null or empty,
                                // load-more is switched off so scrolling asks for nothing more.
                                lastAuctionAdapter.setNewData(lastAuctionList);
                                if (lastAuctionList == null || lastAuctionList.size() == 0) {
                                    lastAuctionAdapter.setEnableLoadMore(false);
                                }
                            } else {
                                // Later pages are appended; an empty one calls loadMoreEnd, which
                                // marks the list as finished.
                                lastAuctionAdapter.addData(lastAuctionList);
                                if (lastAuctionList == null || lastAuctionList.size() == 0) {
                                    lastAuctionAdapter.loadMoreEnd();
                                }
                            }
                            // select the tab matching the session hour returned by the server
                            int time = lastAuction.getTime();
                            // 8, 12, 16 and 20 map to tab positions 0 to 3 (16 selects "16:00");
                            // any other hour leaves the current selection.
                            switch (time) {
                                case 8:
                                    lastAuctionTabAdapter.setSelectPosition(0);
                                    break;
                                case 12:
                                    lastAuctionTabAdapter.setSelectPosition(1);
                                    break;
                                case 16:
                                    lastAuctionTabAdapter.setSelectPosition(2);
                                    break;
                                case 20:
                                    lastAuctionTabAdapter.setSelectPosition(3);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Failures stop the spinner and footer as well, so the list is not left in
                        // a loading state.
                        swipeRefreshLayout.setRefreshing(false);
                        lastAuctionAdapter.loadMoreComplete();
                        // Only first-page failures are shown to the user; a failed later page ends
                        // the loading footer and steps the page back so it is asked for again.
                        if (pageIndex == 1) {
                            ToastUtils.showShort(e.getMessage());
                        } else if (LastAuctionActivity.this.pageIndex == pageIndex) {
                            LastAuctionActivity.this.pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    /**
     * One GET with pageIndex, pageSize and time as query parameters, returning the Retrofit
     * response that wraps ResponseData of LastAuction.
     */
    interface Api {
        @GET("api/v2/auction-goods/loveLeak/list")
        Observable<Response<ResponseData<LastAuction>>> requestLastList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("time") String time);
    }
}
