/*
 * Shows a user's special auction listings in a vertical list, fetched ten per page from the
 * auction API, and opens an auction detail screen when a row is tapped. Nothing loads until
 * setUserId or refreshData runs. Page one replaces the list, and later pages from scroll-driven
 * load-more are appended. mPage is shared between each request and its callbacks.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.vellelio.juyiting.adapter.SpecialListAdapter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SpecialListBean;

import java.util.List;

public class SpecialFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page number sent with each request. It starts at 1, rises on load-more, and falls back after
     * a failed later page.
     */
    private int mPage = 1;
    private SpecialListAdapter specialListAdapter;
    private RecyclerView rvContent;
    private AuctionAPI api;
    private String userId;

    public static SpecialFrag newInstance() {
        return new SpecialFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_special_list);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
        initView();

    }

    private void initView() {
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        //布局管理器
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with no data, so the empty-view layout shows until a response fills the list.
        specialListAdapter = new SpecialListAdapter(null);
        specialListAdapter.bindToRecyclerView(rvContent);
        specialListAdapter.setEmptyView(R.layout.layout_usercenter_empty);
        // Load-more fires when the user scrolls to the end of rvContent and calls
        // onLoadMoreRequested on this fragment.
        specialListAdapter.setOnLoadMoreListener(this,rvContent);

        //设置每个条目点击事件
        specialListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the id comes from the row
                // that was tapped.
                SpecialListBean.DataBean bean = specialListAdapter.getData().get(position);
                ARouter.getInstance().build("/visitor/specical_auction_detail").withString("id",bean.getId()).navigation();
            }
        });
    }
    /**
     * Going back to page one makes the response replace the list instead of appending to it.
     */
    public void refreshData(){
        mPage = 1;
        requestData();
    }

    /**
     * Changing the user starts over from page one with the new id.
     */
    public void setUserId(String userId){
        this.userId = userId;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage ++;
        requestData();
    }
    public void requestData(){
        // setUserId can run before onCreateView, so the service is created here if it is still
        // unset.
        if (api == null) {
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
        }
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.requestSpecialList(mPage,10,userId))
                .call(new HttpResponseBodyCall<SpecialListBean>() {
                    @Override
                    public void onSuccessBody(SpecialListBean bean) {
                        List<SpecialListBean.DataBean> data = bean.getData();
                        // mPage is read when the response arrives, so it reflects the page that
                        // was requested.
                        if (mPage == 1){
                            specialListAdapter.setNewData(data);
                        }else {
                            specialListAdapter.loadMoreComplete();
                            if (data != null)
                                specialListAdapter.addData(data);
                        }
                        // A short page means the server has no more data. For example, page 3
                        // returning 4 items is appended and load-more is switched off, while
                        // exactly 10 items leave it on.
                        if (data == null || data.size() < 10)
                            specialListAdapter.loadMoreEnd();

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Stepping back lets the next load-more retry the same page. A failed page
                        // 3 sets mPage to 2, and the next scroll raises it to 3 again.
                        if (mPage > 1)
                            mPage --;
                        // Clears the adapter's loading state so another load-more can fire.
                        specialListAdapter.loadMoreComplete();
                    }
                });
    }
}
