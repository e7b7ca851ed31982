/*
 * Shows a list of post messages and loads older pages on request, driven by PostMessagePresenter.
 * onCreateView binds the views, sets up the adapter with an empty view and a tappable footer, then
 * asks the presenter for the first batch. The presenter replies through the PostMessageView
 * callbacks. The first-load callback replaces the adapter's data. The other callbacks append to it
 * and update the load-more state or remove the footer. When the activity is destroyed it posts a
 * HEADER_REFRENSH event on the default EventBus.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.PostMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.bean.pojo.PostMessageBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.postMessage.myMessage.PostMessagePresenter;
import com.vellelio.juyiting.mvp.postMessage.myMessage.PostMessageView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/root/post_message", extras = 800)
public class PostMessageActivity extends BaseMVPActivity<PostMessagePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, PostMessageView {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;
    private PostMessageAdapter adapter;
    private View footView;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The content view has to be set before ButterKnife.bind, because binding looks up the
        // toolbar, list and refresh layout in the window. initView then uses those bound fields,
        // so it must come after bind.
        setContentView(R.layout.activity_message_post);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
        // Runs once for each creation of the activity; the result arrives in requestDataSuccess or
        // requestDataFailed.
        getPresenter().getMessageData("true", "");
    }

    private void initView() {
        ((TextView) topbar.findViewById(R.id.title)).setText("新消息");
        // Starts with no data; BaseQuickAdapter replaces a null list with an empty one, so the
        // empty view shows until the first response arrives.
        adapter = new PostMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(R.layout.layout_empty);
        footView = View.inflate(getContext(), R.layout.community_foot, null);
        adapter.addFooterView(footView);
        // Pulling to refresh only hides the spinner again; it makes no new request.
        refreshPull.setOnRefreshListener(() -> {
            refreshPull.setRefreshing(false);
        });
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getData() != null) {
                    // Passes the number of items already shown as the history offset. For example,
                    // with 20 messages listed, a footer tap calls getHistoryData(20).
                    getPresenter().getHistoryData(adapter.getData().size());
                } else
                    adapter.removeFooterView(footView);
            }
        });
    }

    @Override
    public PostMessagePresenter initDaggerPresenter() {
        return new PostMessagePresenter(this);
    }


    /************** PostMessageView *******************/

    @Override
    public void requestDataSuccess(List<PostMessageBean> list) {
        // Copies the result into a new list and replaces all current items, so the first load
        // discards anything shown before.
        adapter.setNewData(new ArrayList<CommentBean.ObjectsBean>(list));
        refreshPull.setRefreshing(false);
    }

    @Override
    public void requestDataFailed(String message) {
        T.showShort(this, message);
        refreshPull.setRefreshing(false);
    }

    @Override
    public void requestMoreDataSuccess(List<PostMessageBean> list) {
        adapter.addData(list);
        // An empty page marks load-more as finished; any other page marks the load complete so the
        // adapter can ask for more.
        if (list.size()==0)
        adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();

    }

    @Override
    public void requestMoreDataFailed(String message) {
        T.showShort(this, message);
        adapter.loadMoreEnd();
    }

    @Override
    public void getHistoryDataSuccess(List<PostMessageBean> list) {
        adapter.addData(list);
        // An empty history page also removes the footer, so no further history requests can be
        // made from it.
        if (list.size()==0) {
            adapter.loadMoreEnd();
            adapter.removeFooterView(footView);
        }
        else
            adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void initListener() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy so that subscribers to HEADER_REFRENSH can refresh once the
        // user leaves this screen.
        EventBus.getDefault().post(new CommonEvent(EventConfig.HEADER_REFRENSH));

    }
}
