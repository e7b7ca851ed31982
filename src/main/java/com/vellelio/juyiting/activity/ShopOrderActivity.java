/*
 * Seller order screen at route /root/shoporder: a scrollable tab bar over a ViewPager of seven
 * SellerOrderFragment pages, one per order status from all through completed. onCreateView binds
 * views, injects the index extra and registers for EventBus events, then builds the toolbar and
 * the pages, so index is known before the pager picks its first page. Afterwards the shown page
 * changes in three ways: a new intent with an index extra, a SELLER_CHANGE CommonEvent with a
 * position, or a direct setIndex call. Each of these refreshes that page's fragment and moves both
 * pager and tab bar to it, though onNewIntent refreshes only once pages exist.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.vellelio.juyiting.fragment.order.SellerOrderFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/shoporder", extras = 800)
public class ShopOrderActivity extends BaseMVPActivity {
    /**
     * Extra key shared by the autowired field below and onNewIntent, so both read the same value.
     */
    public static final String INDEX = "index";

    /**
     * Filled from the intent by ARouter.inject; it is used as a page position, so it must be 0 to
     * 6.
     */
    @Autowired(name = INDEX)
    int index;

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;

    /**
     * Null until initFragment runs; position i holds the page labelled titles[i].
     */
    private List<Fragment> fragments;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initTitle, because initFragment reads index to pick the starting page.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTopBar();
        initTitle();
    }

    private void initTitle() {
        // Seven labels whose order must match the fragment order built in initFragment.
        String[] titles = new String[]{getString(R.string.all),
                getString(R.string.mine_order_pay), getString(R.string.mine_order_send),
                getString(R.string.mine_order_sure), getString(R.string.mine_order_change),
                getString(R.string.mine_order_comment), getString(R.string.mine_order_finish)};
        initFragment(titles);
    }

    private void initFragment(String[] titles) {
        fragments = new ArrayList<>();
        // Each page gets the status key it filters on; the list order below fixes which tab shows
        // which status.
        SellerOrderFragment allFragment = SellerOrderFragment.newInstance("all");
        SellerOrderFragment toPayFragment = SellerOrderFragment.newInstance("nopay");
        SellerOrderFragment sendFragment = SellerOrderFragment.newInstance("wait-shipping");
        SellerOrderFragment confirm = SellerOrderFragment.newInstance("wait-receiving");
        SellerOrderFragment changeFragment = SellerOrderFragment.newInstance("refunding");
        SellerOrderFragment comment = SellerOrderFragment.newInstance("evaluating");
        SellerOrderFragment finish = SellerOrderFragment.newInstance("completed");
        fragments.add(allFragment);
        fragments.add(toPayFragment);
        fragments.add(sendFragment);
        fragments.add(confirm);
        fragments.add(changeFragment);
        fragments.add(comment);
        fragments.add(finish);

        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        // The bound comes from fragments, so titles needs at least as many entries or titles[i]
        // throws.
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titles[i]);
            tabSegment.addTab(tab);
        }
        // 20dp converted once and reused for both tab spacing and the side padding.
        int space = QMUIDisplayHelper.dp2px(this, 20);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(space);
        // false keeps the tabs added above instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        contentViewPager.setAdapter(adapter);
        contentViewPager.setCurrentItem(index);
        // A limit of seven covers every other page, so created pages stay alive and refreshData
        // reaches live fragments.
        contentViewPager.setOffscreenPageLimit(fragments.size());
        // Keeps the highlighted tab in step with the page chosen from index.
        tabSegment.selectTab(index);
        // Selecting or reselecting a tab hides its count badge; the other callbacks do nothing.
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                tabSegment.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                tabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the first launch intent.
        setIntent(intent);
        // No extra gives 0, the All page; any other value must be 0 to 6 or fragments.get throws.
        int newIndex=getIntent().getIntExtra(INDEX,0);
        // Skips the refresh when the pages have not been built yet.
        if (fragments!=null&&fragments.size()>0){
            ((SellerOrderFragment)fragments.get(newIndex)).refreshData();
        }
        this.index=newIndex;
        // Views may be unbound, for example after onDestroy; the index is still stored.
        if (contentViewPager==null||tabSegment==null){
            return;
        }
        contentViewPager.setCurrentItem(newIndex);
        // index was just set to newIndex, so tab and pager end up on the same position.
        tabSegment.selectTab(index);
    }

    private void initTopBar() {
        topbar.setBottomLineVis(true);
        TextView title = topbar.findViewById(R.id.title);
        TextView right = topbar.findViewById(R.id.right_tv);
        TextView unread = topbar.findViewById(R.id.message_unread);
        title.setText("订单处理");
        right.setText("消息");
        right.setVisibility(View.VISIBLE);
        // The unread badge stays hidden on this screen.
        unread.setVisibility(View.GONE);

        // The right-hand text opens the shop order message screen.
        right.setOnClickListener(v -> {
            ARouter.getInstance().build("/root/shop_order_message").navigation();
        });
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Requires initFragment to have run and position 0 to 6; refreshes that page before showing
     * it.
     */
    public void setIndex(int position) {
        ((SellerOrderFragment)fragments.get(position)).refreshData();
        this.index = position;
        contentViewPager.setCurrentItem(position);
        tabSegment.selectTab(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because setIndex touches views; events with any other message
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String evt = event.getMessage();
        if (EventConfig.SELLER_CHANGE.equals(evt)) {
            setIndex(event.getPosition());
        }
    }
}
