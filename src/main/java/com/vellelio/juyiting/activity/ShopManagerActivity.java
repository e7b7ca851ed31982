/*
 * Hosts the goods management screen. It has three pages, for goods on sale, goods off sale and
 * drafts, shown in a ViewPager that is linked to a tab bar and opens on the routed position. The
 * on-sale and off-sale fragments are kept in fields so that edit results, matched by request code,
 * and EventBus messages can make them reload. The screen subscribes to EventBus in onCreateView
 * and unsubscribes in onDestroy. The toolbar's right action opens the upload page, and a text link
 * opens the PC help screen.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.shopmanager.GoodsDraftBoxFragment;
import com.vellelio.juyiting.fragment.shopmanager.SellFragment;
import com.vellelio.juyiting.fragment.shopmanager.UnSellFragment;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品管理主页
 */
@Route(path = "/root/shopmanager", extras = 800)
public class ShopManagerActivity extends BaseMVPActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    /**
     * Ordered on sale, off sale, drafts; tab titles and page indices follow this order.
     */
    private List<Fragment> fragments;
    private SellFragment sellFragment;
    private UnSellFragment unSellFragment;
    /**
     * onActivityResult reloads the on-sale list for this code and the off-sale list for the next
     * one.
     */
    public static final int REQUEST_SELL_MODIFY_CODE = 1000;

    public static final int REQUEST_UNSELL_MODIFY_CODE = 1001;

    @BindView(R.id.to_computer)
    TextView toComputer;//去逛电脑端

    /**
     * Filled by ARouter's inject from the "position" extra, default 0: 0 is on sale, 1 off sale
     * and 2 drafts.
     */
    @Autowired(name = "position")
    int index;//跳转到的具体页面

    private boolean isHideTip;

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_manager);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 设置 敞亮沉浸式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Injection has to come before initTitle, which reads index to choose the first page.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; onMessageEvent is delivered on the main thread.
        EventBus.getDefault().register(this);
        initTopBar();
        initTitle();
    }

    private void initTitle() {
        // Titles line up by position with the fragments added in initFragment.
        String[] titles = {getString(R.string.shop_manager_sell), getString(R.string.shop_manager_unsell), "草稿箱"};
        initFragment(titles);
    }

    private void initFragment(String[] titles) {
        fragments = new ArrayList<>();
        sellFragment = new SellFragment();
        unSellFragment = new UnSellFragment();
        GoodsDraftBoxFragment goodsDraftBoxFragment = new GoodsDraftBoxFragment();
        fragments.add(sellFragment);
        fragments.add(unSellFragment);
        fragments.add(goodsDraftBoxFragment);

        MyOrderPagerAdapter orderPagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);

        // One tab per fragment, reading titles[i], so titles must hold at least as many entries as
        // fragments.
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titles[i]);
            tabSegment.addTab(tab);
        }
        // 16 dp converted to pixels, used both as the gap between tabs and as the left and right
        // padding.
        int space = QMUIDisplayHelper.dp2px(this, 16);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(1);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15.0f));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this,R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this,R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        tabSegment.setSelected(true);
        // The adapter is set after the segment is linked. Then the page and the tab are both moved
        // to index and the segment is told to refresh, so the highlighted tab matches the page
        // shown. ViewPager clamps an out-of-range index to the nearest valid page.
        contentViewPager.setAdapter(orderPagerAdapter);
        //跳转到指定页面
        contentViewPager.setCurrentItem(index);
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads on every resume the flag that ShopManagerPCActivity toggles under the same key,
        // so a change made there is picked up on return.
        isHideTip = PrefUtil.getBoolean(this, "stop_reading_the_computer_tips", false);
    }

    private void initTopBar() {
        // Pan mode shifts the window instead of resizing it when a keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView textView = (TextView) topbar.findViewById(R.id.title);
        textView.setText("商品管理");
        topbar.setRightText("发布");
        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                ARouter.getInstance().
                        build("/root/uploadgoods")
                        .withBoolean("need_post_to_draftbox", true)
                        .withBoolean("need_jump_to_detail", true)
                        .navigation(getContext());
            }
        });
        toComputer.setOnClickListener((view) -> {
            ARouter.getInstance().
                    build("/root/shopmanagerpc").
                    navigation();
        });
    }

    /**
     * 刷新
     */
    public void doRefresh(int index) {
        // 0 selects the off-sale list and any other value the on-sale list; a fragment not yet
        // created is skipped.
        if (index == 0) {//未售出刷新
            if (unSellFragment != null) {
                unSellFragment.refreshData();
            }
        } else {
            if (sellFragment != null) {
                sellFragment.refreshData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so returning from an edit reloads the matching list even
        // when the edit was cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        // 每项进入商品编辑返回直接刷新列表
        if (requestCode == REQUEST_SELL_MODIFY_CODE) {
            if (sellFragment != null)
                sellFragment.refreshData();
        } else if (requestCode == REQUEST_UNSELL_MODIFY_CODE) {
            if (unSellFragment != null)
                unSellFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String msg = event.getMessage();
        // Posts TO_MALL first, then closes this screen.
        if (EventConfig.AUCTION_CLOSE_GOODSMANAGER.equals(msg)) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
            finish();
        } else if (EventConfig.AUCTION_REFRESH_GOODSMANAGER.equals(msg)) {
            // Reloads both lists: 0 is the off-sale list, 1 the on-sale list.
            doRefresh(0);
            doRefresh(1);
        }
    }
}
