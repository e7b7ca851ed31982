/*
 * Lists the account's recent IM contacts in a RecyclerView and opens a one-to-one chat on tap.
 * initView sets up the adapter, the click listener and the refresh listener once.
 * requestRecentContacts queries the NIM message service; its callback stops the refresh spinner
 * and replaces the adapter's data.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyDialogAdapter;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

/**
 * 消息列表: the IM sessions of the logged-in account, newest first, reloaded each time the screen
 * shows and on pull to refresh. A row opens its chat.
 */
@Route(path = "/root/dialoglist", extras = 800)
public class DialogListActivity extends BaseActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;
    /**
     * Created in initView with no data; each successful query replaces its contents, which the
     * click handler then indexes.
     */
    private MyDialogAdapter dialogAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_list);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from a chat, so sessions that
        // changed in the meantime are shown.
        requestRecentContacts();
    }

    private void initView() {
        ((TextView) topbar.findViewById(R.id.title)).setText("消息");
        dialogAdapter = new MyDialogAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding comes before setEmptyView because the empty-view layout is inflated against the
        // bound RecyclerView.
        dialogAdapter.bindToRecyclerView(recyclerView);
        dialogAdapter.setEmptyView(R.layout.layout_empty);
        // position indexes the adapter's current data, so it picks the contact of the tapped row;
        // 0 is passed to startP2PSession as it stands.
        dialogAdapter.setOnItemClickListener((adapter, view, position) ->
                SessionHelper.startP2PSession(getContext(), dialogAdapter.getData().get(position).getContactId(), 0));
        // Pull to refresh runs the same query as onResume.
        refreshPull.setOnRefreshListener(this::requestRecentContacts);
    }

    private void requestRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // Cleared on every result, success or not, so a failed query does not
                        // leave the spinner running; on failure the old list stays.
                        refreshPull.setRefreshing(false);
                        if (code == ResponseCode.RES_SUCCESS) {
                            dialogAdapter.setNewData(result);
                        }
                    }
                });
    }
}
