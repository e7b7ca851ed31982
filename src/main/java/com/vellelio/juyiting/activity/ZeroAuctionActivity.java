/*
 * Shows the zero-price auction list as a two-column grid with pull-to-refresh and paging.
 * onCreateView binds the views, makes the status bar translucent with dark text, builds the
 * Retrofit Api and calls initView. initView requests page 1 and wires the refresh, load-more and
 * item-click listeners. Both paging listeners go through requestZeroList, which fetches ten items
 * per page and either replaces or appends the adapter's data. The listeners and the response
 * callbacks share pageIndex and refreshGeneration: a refresh resets the page to 1 and causes
 * responses already in flight to be dropped.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.vellelio.juyiting.adapter.ZeroAuctionAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ZeroAuction;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Route(path = "/root/zero_auction")
public class ZeroAuctionActivity extends BaseMVPActivity {

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Api api;
    private ZeroAuctionAdapter zeroAuctionAdapter;

    /**
     * Last page requested, starting at 1. Load-more raises it, a refresh sets it back to 1, and a
     * failed page above 1 lowers it again.
     */
    private int pageIndex = 1;

    /**
     * Raised on every pull-to-refresh so that responses to requests made before it are ignored.
     */
    private int refreshGeneration;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_zero_auction);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏字体深色
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
        initView();
    }

    private void initView() {
        toolbar.setTitleText("0元拍");

        requestZeroList(pageIndex);
        // The generation is raised before the request is sent, so this request carries the new
        // value and every older one is ignored.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            refreshGeneration++;
            requestZeroList(pageIndex);
        });

        zeroAuctionAdapter = new ZeroAuctionAdapter(null);
        // 每行2个item
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        zeroAuctionAdapter.bindToRecyclerView(recyclerView);
        zeroAuctionAdapter.setEmptyView(R.layout.layout_empty);
        // If the next page fails, onFailed lowers pageIndex so the next scroll retries it. For
        // example, page 3 fails, pageIndex returns to 2, and the next load-more asks for 3 again.
        zeroAuctionAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            requestZeroList(pageIndex);
        }, recyclerView);
        zeroAuctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZeroAuction zeroAuction = zeroAuctionAdapter.getData().get(position);
                if (zeroAuction != null) {
                    // The detail URL carries the item id and the current time in milliseconds, so
                    // each tap builds a different URL.
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + zeroAuction.getId() + "&time=" + System.currentTimeMillis())
                            .navigation();
                }
            }
        });
    }

    /**
     * Requests one page of ten items. The callbacks use the pageIndex parameter, not the field, so
     * they refer to the page this call asked for even after the field has changed.
     */
    public void requestZeroList(int pageIndex) {
        final int generation = refreshGeneration;
        HttpController.getInstance().getService().setRequsetApi(api.requestZeroList(pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<ZeroAuction>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ZeroAuction>> model) {
                        // A response to a request sent before the latest pull-to-refresh, such as
                        // a load-more for page 3, is dropped so it cannot add old data to the
                        // refreshed list.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // Both indicators are stopped, whichever one started this request.
                        swipeRefreshLayout.setRefreshing(false);
                        zeroAuctionAdapter.loadMoreComplete();
                        List<ZeroAuction> zeroAuctionList = model.getData();
                        // Page 1 replaces the list, and an empty or null first page turns
                        // load-more off.
                        if (pageIndex == 1) {
                            zeroAuctionAdapter.setNewData(zeroAuctionList);
                            if (zeroAuctionList == null || zeroAuctionList.size() == 0) {
                                zeroAuctionAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            // A later page is appended, and an empty or null one marks the end of
                            // the list so load-more stops.
                            zeroAuctionAdapter.addData(zeroAuctionList);
                            if (zeroAuctionList == null || zeroAuctionList.size() == 0) {
                                zeroAuctionAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        zeroAuctionAdapter.loadMoreComplete();
                        // The outer instance is named because the parameter shadows the field.
                        // Only pages above 1 are rolled back.
                        if (pageIndex > 1) {
                            ZeroAuctionActivity.this.pageIndex = pageIndex - 1;
                        }
                        // Only a failed first page shows the error message as a toast. A failed
                        // later page shows nothing.
                        if (pageIndex == 1) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Retrofit endpoints, created against Contain.HTTPCONFIG.HOST in onCreateView. requestZeroList
     * sends page and size as query parameters, and auctionRemind posts id and type as form fields.
     */
    interface Api {
        /**
         * 零元拍列表
         *
         * @param pageIndex 当前页数
         * @param pageSize  每页个数
         */
        @GET("api/v2/auction-goods/zero/list")
        Observable<Response<ResponseData<List<ZeroAuction>>>> requestZeroList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

        /**
         * 拍品提醒
         */
        @FormUrlEncoded
        @POST("api/auction-goods/remind")
        Observable<Response<String>> auctionRemind(@Field("id") String goodsListId, @Field("type") String type);
    }
}
