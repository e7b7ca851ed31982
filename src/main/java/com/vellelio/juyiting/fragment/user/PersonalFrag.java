/*
 * Shows one user's auction goods in a two-column grid, ten per request, and opens a web detail
 * page when an item is tapped. setUserId stores the id and refreshes from page 1, and
 * onLoadMoreRequested advances mPage. Each request captures its page: page 1 replaces the list,
 * the current later page is appended, and stale replies are dropped. A reply shorter than ten
 * items ends load-more. A failure rolls mPage back so the same page can be requested again.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.PersionAuctionListAdapter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.SpecialDetailBean;

import java.util.List;

public class PersonalFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so one API instance is shared by every PersonalFrag. requestData builds it lazily.
     */
    private static AuctionAPI api;
    private RecyclerView rvContent;
    private int mPage = 1;
    private PersionAuctionListAdapter specialListAdapter;
    private String userId;

    public static PersonalFrag newInstance() {
        return new PersonalFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_personal_list);
        initView();
    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        specialListAdapter = new PersionAuctionListAdapter(null, 2);
        specialListAdapter.bindToRecyclerView(rvContent);
        specialListAdapter.setEmptyView(R.layout.layout_usercenter_empty);
        specialListAdapter.setOnLoadMoreListener(this, rvContent);
        specialListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean's id goes into the detail URL. The current time in milliseconds
                // is appended as the time parameter, so each opening uses a different URL.
                SpecialDetailBean.GoodsBean bean = specialListAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + bean.getId()+"&time="+System.currentTimeMillis())
                        .navigation();
            }
        });
    }

    /**
     * Can run before onCreateView. The request still goes out, and its reply is dropped while
     * specialListAdapter is null.
     */
    public void refreshData() {
        mPage = 1;
        requestData();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        requestData();
    }

    public void requestData() {
        if (api == null) {
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
        }
        // Captured so the reply can be matched to the page it asked for, even if mPage changes
        // meanwhile.
        final int page = mPage;
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.requestPersonalList(page, 10, userId))
                .call(new HttpResponseBodyCall<ResponseData<List<SpecialDetailBean.GoodsBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<SpecialDetailBean.GoodsBean>> body) {
                        List<SpecialDetailBean.GoodsBean> data = body.getData();
                        // Example: setUserId resets mPage to 1 while page 2 is in flight. The
                        // page-2 reply carries page 2 against mPage 1 and is ignored.
                        if (specialListAdapter != null && (page == 1 || page == mPage)) {
                            if (page == 1) specialListAdapter.setNewData(data);
                            else {
                                // For later pages, load-more is marked complete before the new
                                // rows are appended.
                                specialListAdapter.loadMoreComplete();
                                specialListAdapter.addData(data);
                            }
                            // Ten items are requested, so a shorter reply means no more pages. A
                            // first page of 7 goods shows 7 and stops load-more at once, and a
                            // null reply also ends it.
                            if (data == null || data.size() < 10) specialListAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // On failure load-more stays enabled, so further scrolling can request
                        // the same page again.
                        if (mPage > 1) mPage--;
                        // The null check covers a request sent before onCreateView built the
                        // adapter.
                        if (specialListAdapter != null) specialListAdapter.loadMoreComplete();
                    }
                });
    }
}
