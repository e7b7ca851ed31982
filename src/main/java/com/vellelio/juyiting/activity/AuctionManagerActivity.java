/*
 * Hosts a screen with three fragment pages in a ViewPager tied to a TabLayout, under a toolbar
 * whose right-hand text opens the publish route. onCreateView inflates the layout, binds the
 * views, registers with EventBus and then builds the toolbar and the pages, and onDestroy
 * unregisters. An EventBus subscription closes the screen on one message, and doRefresh lets other
 * callers reload the page held in auctionEndFrag.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionDraftBoxFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionEndFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionIngFrag;
import com.vellelio.juyiting.mvp.myKampo.MyKampoPresenter;
import com.vellelio.juyiting.mvp.myKampo.MyKampoView;
import com.vellelio.juyiting.utils.TabLayoutUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍品管理
 */
@Route(path = "/root/seller_auction_manager_new" , extras = 800)
public class AuctionManagerActivity extends BaseMVPActivity<MyKampoPresenter> implements MyKampoView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.topbar)
    YFToolbar topbar;

    private ViewPagerFgAdapter pagerAdapter;
    private ArrayList fragments;
    /**
     * Titles match the fragments list by index, so reordering one without the other mislabels the
     * tabs.
     */
    private String[] tabTitles = {"拍卖中", "已结束", "草稿箱"};
    /**
     * Kept as a field so doRefresh can reach it; it stays null until initView runs.
     */
    private AuctionEndFrag auctionEndFrag;

    @Override
    public MyKampoPresenter initDaggerPresenter() {
        return new MyKampoPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_manager);
        // Must follow setContentView, because the binding looks the tab layout, pager and toolbar
        // up in the inflated layout; called earlier, it would find none of them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        TextView title = topbar.findViewById(R.id.title);
        TextView rightTv = topbar.findViewById(R.id.right_tv);
        title.setText("拍品管理");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        rightTv.setOnClickListener(v -> ARouter.getInstance().build("/root/auction_step_one")
                .withString("fromType", "newpublish") //newpublish-从发布来源
                .navigation());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        fragments = new ArrayList();
        AuctionIngFrag ingFrag = AuctionIngFrag.newInstance();//拍卖中frag
        auctionEndFrag = AuctionEndFrag.newInstance();//已结束frag
        AuctionDraftBoxFrag draftBoxFrag = AuctionDraftBoxFrag.newInstance();//草稿
        fragments.add(ingFrag);
        fragments.add(auctionEndFrag);
        fragments.add(draftBoxFrag);

        // Posting queues the indicator change to run later on the UI thread, once the tab layout
        // has been attached and laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout,16,16);
            }
        });
        pagerAdapter = new ViewPagerFgAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With three pages, a limit of two keeps every fragment alive whichever tab is shown, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the pager's adapter, so it has to come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // Calling equals on the constant means a null message simply does nothing.
        if (EventConfig.AUCTION_CLOSE_AUCTIONMANAGER.equals(message)) {
            finish();
        }
    }

    public void doRefresh(int type) {
        // Only type 1 does anything; the null check covers a call made before initView.
        if (type == 1 && auctionEndFrag != null) {
            auctionEndFrag.refreshData();
        }
    }

    /**
     * Both presenter callbacks are empty, so this screen ignores the presenter's results.
     */
    @Override //请求个人中心数据失败
    public void requestMineDataFail(String errorMsg) {
    }

    @Override //请求个人中心数据成功
    public void requestMineDataSuccess(UserData userData) {
    }
}
