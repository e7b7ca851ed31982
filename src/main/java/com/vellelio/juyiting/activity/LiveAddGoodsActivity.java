/*
 * Sets up a screen titled "添加商品" with a "确定" action in the toolbar and a list adapter bound to
 * rvContent. onCreate binds the views and applies a translucent, light status bar. It then runs
 * initView, initData and initListener in that order. initView reads the logged-in user's id and
 * creates the adapter with no data and an empty-state layout. initData creates the LiveAPI client
 * and registers the toolbar's right-click listener. initListener registers the list's item-click
 * listener.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveAddGoodsAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/liveAddGoods")
public class LiveAddGoodsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private LiveAPI liveAPI;

    private String userId;

    private LiveAddGoodsAdapter mAdapter;

    /**
     * Starts at 0.
     */
    private int tempIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_add_goods);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initListener must run after initView, because it registers on mAdapter, which initView
        // creates.
        initView();
        initData();
        initListener();
    }

    /******************************************init methods *******************************************/

    private void initView() {
        topbar.setTitleText("添加商品");
        topbar.setRightText("确定");
        // Needs a logged-in user; if getUser returns null this line throws NullPointerException.
        userId = LoginManager.getInstance().getUser().getId();
        // Adapter starts with null data and two fixed flags; the empty layout below shows until
        // data is set.
        mAdapter = new LiveAddGoodsAdapter(null, true,false);
        mAdapter.bindToRecyclerView(rvContent);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initData() {
        // LiveAPI is created against the same host constant the other screens use.
        liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {

            }
        });
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
