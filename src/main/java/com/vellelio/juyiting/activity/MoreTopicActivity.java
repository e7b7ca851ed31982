/*
 * Lists topics ten per page from CommunityAPI; pull-to-refresh resets to page 1 and load-more
 * moves to the next page. The type value injected by ARouter selects the mode. With type 0 the
 * screen browses topics and opens a topic's detail on tap. With any other type it acts as a
 * picker: it returns the tapped topic's id and title with result code 2 and finishes. The refresh,
 * load-more and failure paths all share pageIndex.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MoreTopicAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/visitor/more_topic")
public class MoreTopicActivity extends BaseMVPActivity {
    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Autowired(name = "type")
    int type;
    private MoreTopicAdapter moreTopicAdapter;
    /**
     * Next page to request, starting at 1; the load-more listener raises it and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bid_record);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must come before initView, which reads type for the title and the tap behaviour.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        toolbar.setTitleText(type==0?"更多话题":"选择话题");
        requestMoreTopics(pageIndex);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            requestMoreTopics(pageIndex);
        });
        moreTopicAdapter = new MoreTopicAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        moreTopicAdapter.bindToRecyclerView(recyclerView);
        moreTopicAdapter.setEmptyView(R.layout.layout_empty);
        // The page is advanced before the request, so a failure has to step it back (see
        // onFailed).
        moreTopicAdapter.setOnLoadMoreListener(() -> {
            pageIndex += 1;
            requestMoreTopics(pageIndex);
        }, recyclerView);
        moreTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicsData.DataBean bean = moreTopicAdapter.getData().get(position);
            if (type == 0) {
                ARouter.getInstance().build("/visitor/topic_detail")
                        .withString("id", bean.getId())
                        .navigation();
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("topicName", bean.getTitle());
                // Result code 2 carries the chosen topic's id and topicName back to the launching
                // screen.
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * The parameter shadows the field. The callbacks use the page this request asked for, and
     * compare it with the field to notice a newer refresh.
     */
    public void requestMoreTopics(int pageIndex) {
        CommunityAPI communityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        HttpController.getInstance().getService().setRequsetApi(communityAPI.requestMoreTopics(pageIndex, 10))
                .call(new HttpResponseBodyCall<TopicsData>() {
            @Override
            public void onSuccessBody(TopicsData responseData) {
                swipeRefreshLayout.setRefreshing(false);
                List<TopicsData.DataBean> data = responseData.getData();
                // Page 1 replaces the list, and a short page turns load-more off; for example 7
                // topics on page 1 means no further pages are requested.
                if (pageIndex == 1) {
                    moreTopicAdapter.setNewData(data);
                    if (data == null || data.size() < 10)
                        moreTopicAdapter.setEnableLoadMore(false);
                } else {
                    // Later pages are appended, and a page under 10 ends loading; for example 4
                    // items on page 3 call loadMoreEnd.
                    moreTopicAdapter.loadMoreComplete();
                    moreTopicAdapter.addData(data);
                    if (data == null || data.size() < 10)
                        moreTopicAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailed(HttpException exception) {
                swipeRefreshLayout.setRefreshing(false);
                // Rolls the field back only if it still equals the failed page. If page 3 fails
                // the field returns to 2 and the next load-more asks for 3 again, but a refresh
                // that has already reset it to 1 is left alone.
                if (pageIndex != 1) {
                    if (MoreTopicActivity.this.pageIndex == pageIndex)
                        MoreTopicActivity.this.pageIndex = pageIndex - 1;
                    moreTopicAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * No presenter is used; this screen calls HttpController directly.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
