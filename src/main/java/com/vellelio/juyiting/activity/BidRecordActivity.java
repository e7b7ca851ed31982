/*
 * Shows the bid records of the auction item whose id arrives as the intent extra "id", ten rows
 * per page. initView requests page 1 and sets up pull-to-refresh, which resets to page 1, and
 * load-more, which moves to the next page. getBidRequest fetches one page and updates the adapter
 * and the loading indicators in its callbacks. The shared pageIndex field tracks the current page,
 * and a failed later page moves it back. This screen calls the network directly and has no
 * presenter.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BidRecordAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BidRecord;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Route(path = "/root/bid_record", extras = 800)
public class BidRecordActivity extends BaseMVPActivity {
    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String id;
    private BidRecordAdapter bidAdapter;
    /**
     * The last page requested, starting at 1. Load-more increments it before requesting, and
     * refresh sets it back to 1.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bid_record);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        toolbar.setTitleText("出价记录");
        getBidRequest(id, pageIndex);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            getBidRequest(id, pageIndex);
        });

        bidAdapter = new BidRecordAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Nested scrolling is turned off on the list, so it does not take part in a parent's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        bidAdapter.bindToRecyclerView(recyclerView);
        bidAdapter.setEmptyView(R.layout.layout_empty);

        bidAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            getBidRequest(id, pageIndex);
        }, recyclerView);
    }


    public void getBidRequest(final String id, final int pageIndex) {
        Api api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
        // A fresh Api is created for each request with page size 10. Both callbacks first stop the
        // refresh spinner and the load-more indicator.
        HttpController.getInstance().getService().setRequsetApi(api.requestBidRecord(id, pageIndex, 10)).call(new HttpResponseBodyCall<ResponseData<List<BidRecord>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<BidRecord>> t) {
                swipeRefreshLayout.setRefreshing(false);
                bidAdapter.loadMoreComplete();
                List<BidRecord> data = t.getData();
                // Page 1 replaces the list, and a short page ends paging. For example, 7 rows
                // (fewer than 10) turns load-more off. A later page is appended instead, and a
                // short one such as 4 rows on page 3 calls loadMoreEnd to mark the end.
                if (pageIndex == 1) {
                    bidAdapter.setNewData(data);
                    if (data == null || data.size() < 10) {
                        bidAdapter.setEnableLoadMore(false);
                    }
                } else {
                    bidAdapter.addData(data);
                    if (data == null || data.size() < 10) {
                        bidAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                swipeRefreshLayout.setRefreshing(false);
                bidAdapter.loadMoreComplete();
                // A failure on page 1 shows a toast. A failure on a later page moves the field
                // back only if it still equals the requested page. For example, if page 3 fails,
                // the field goes from 3 to 2, so the next load-more asks for 3 again. A refresh in
                // the meantime would have set the field to 1, which this check leaves alone.
                if (pageIndex == 1) {
                    ToastUtils.showShort(e.getMessage());
                } else if (BidRecordActivity.this.pageIndex == pageIndex) {
                    BidRecordActivity.this.pageIndex = pageIndex - 1;
                }
            }
        });
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This screen keeps no presenter; the base class receives null.
        return null;
    }


    /**
     * Retrofit endpoint: the item id fills the path segment, and pageIndex and pageSize go in the
     * query. The body arrives wrapped in a Response inside an Observable.
     */
    interface Api {
        //出价记录
        @GET("api/auction-goods/{auctionGoods}/bidRecord")
        Observable<Response<ResponseData<List<BidRecord>>>> requestBidRecord(@Path("auctionGoods") String auctionGoods, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    }
}
