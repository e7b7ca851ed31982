/*
 * Lists a user's artworks in a two-column staggered grid, fetched ten per page from the gallery
 * API, and opens an art detail screen for a tapped item. setUserId or refreshData starts from page
 * one, and scroll-driven load-more appends later pages. onCreateView also loads at once if an id
 * was set before the view existed. mPage is shared between each request and its callbacks.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyWorksAdapter;
import com.vellelio.juyiting.api.ArtGalleryAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyWorksBean;

import java.util.List;

public class WorksFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private int mPage = 1;
    private MyWorksAdapter mAdapter;
    private RecyclerView rvContent;
    private ArtGalleryAPI api;
    /**
     * An empty string means no user has been chosen yet, and onCreateView uses that to skip the
     * first load.
     */
    private String userId = "";

    public static WorksFrag newInstance() {
        return new WorksFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
        setContentView(R.layout.frag_user_works_list);
        initView();
        // If setUserId ran before the view existed, its response found no adapter and was dropped,
        // so the list is loaded again here.
        if (!"".equals(userId)) {
            refreshData();
        }
    }

    private void initView() {
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        // Two vertical columns whose items may differ in height.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MyWorksAdapter(null);
        mAdapter.setType(2);
        mAdapter.bindToRecyclerView(rvContent);
        mAdapter.setEmptyView(R.layout.layout_usercenter_empty);
        // Scrolling to the end of the grid calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this,rvContent);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the id belongs to the tapped
                // item.
                MyWorksBean bean = mAdapter.getData().get(position);
                ARouter.getInstance().build("/visitor/artDetail").withString("id",bean.getId()).navigation();
            }
        });
    }

    public void refreshData(){
        // Page one makes the response replace the grid rather than append to it.
        mPage = 1;
        requestData();
    }
    public void setUserId(String userId){
        // A new user id restarts the listing from page one.
        this.userId = userId;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage ++;
        requestData();
    }

    public void requestData(){
        // setUserId can run before onCreateView, so the service is created here when it is still
        // unset.
        if (api == null) {
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
        }
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.requestMyWorksData(mPage,10,userId))
                .call(new HttpResponseBodyCall<ResponseData<List<MyWorksBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<MyWorksBean>> data) {
                        // A response to a request made before initView has no adapter to fill, so
                        // it is ignored.
                        if (mAdapter == null) {
                            return;
                        }
                        List<MyWorksBean> list = data.getData();
                        // mPage is read when the response arrives and decides between replacing
                        // and appending.
                        if (mPage == 1){
                            mAdapter.setNewData(list);
                        }else {
                            mAdapter.loadMoreComplete();
                            mAdapter.addData(list);
                        }
                        // Fewer than ten items means no further pages. For example, page 2 with 3
                        // items is appended and load-more is then turned off.
                        if (list == null || list.size() < 10)
                            mAdapter.loadMoreEnd();

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Stepping back makes the next load-more request the failed page again. A
                        // failed page 4 leaves mPage at 3, and the next scroll asks for 4 once
                        // more.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Before initView there is no adapter whose loading state needs clearing.
                        if (mAdapter == null) {
                            return;
                        }
                        mAdapter.loadMoreComplete();
                    }
                });
    }
}
