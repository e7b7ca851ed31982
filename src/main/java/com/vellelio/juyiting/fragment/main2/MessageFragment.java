package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BusinessMessageAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.pojo.MessageBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.myMessage.MyMessagePresenter;
import com.vellelio.juyiting.mvp.myMessage.MyMessageView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息: Main2Activity's message tab ("/main/mine", Route_Path's FRAGMENT_MESSAGE_PATH). Shows the same message list
 * as MessageActivity through its presenter, adapter and layout, while a user is logged in, and posts the count of
 * unread messages (MESSAGE_COUNT_REFRENSH) that Main2Activity shows on the tab.
 */
@Route(path = "/main/mine")
public class MessageFragment extends BaseMVPFragment<MyMessagePresenter>
        implements MyMessageView, BaseQuickAdapter.RequestLoadMoreListener {
    private BusinessMessageAdapter adapter;
    private SwipeRefreshLayout refreshPull;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        YFToolbar topbar = findViewById(R.id.topbar);
        topbar.setBackButtonVis(false);
        topbar.setTitleText("消息");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refreshPull = findViewById(R.id.refresh_pull);
        adapter = new BusinessMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.layout_empty);
        refreshPull.setOnRefreshListener(this::load);
        load();
    }

    /** The pager makes the tab visible: load again, so a login after the start shows the list. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) load();
    }

    private void load() {
        if (LoginManager.getInstance().isLogin()) getPresenter().getMessageData();
        else refreshPull.setRefreshing(false);
    }

    @Override
    public MyMessagePresenter initDaggerPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().getMoreData();
    }

    @Override
    public void requestDataSuccess(List<MessageBean> data) {
        adapter.setNewData(data);
        refreshPull.setRefreshing(false);
        adapter.setEnableLoadMore(data.size() > 9);
        int unread = 0;
        for (MessageBean message : data) if (!message.isIsRead()) unread++;
        EventBus.getDefault().post(new CommonEvent(EventConfig.MESSAGE_COUNT_REFRENSH, unread, ""));
    }

    @Override
    public void requestDataFailed(String message) {
        T.showShort(getContext(), message);
        refreshPull.setRefreshing(false);
    }

    @Override
    public void requestMoreDataSuccess(List<MessageBean> data) {
        if (data.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void requestMoreDataFailed(String message) {
        T.showShort(getContext(), message);
        adapter.loadMoreEnd();
    }

    @Override
    public void getOrderStatusSuccess(String data) {
    }

    @Override
    public void getOrderStatusFailed(String message) {
    }
}
