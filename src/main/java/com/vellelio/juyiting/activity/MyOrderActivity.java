/*
 * Shows the buyer's orders as seven status pages (all, unpaid, awaiting shipping, awaiting
 * receiving, refunding, evaluating, completed) in a ViewPager driven by a scrollable tab bar. The
 * first page comes from the "index" extra that ARouter injects during onCreateView. Later switches
 * come from a new intent (onNewIntent) or an EventBus CommonEvent (setIndex). Both refresh the
 * target page, then move the pager and the tabs together. While the activity is resumed, a
 * TimeCountUtils timer calls timeRefresh on each page field that is non-null, and the timer stops
 * in onPause. Activity results are passed on to the Umeng share API.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.umeng.socialize.UMShareAPI;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.myorder.BuyerOrderFragment;
import com.vellelio.juyiting.mvp.order.OrderPresenter;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/my_order", extras = 800)
public class MyOrderActivity extends BaseMVPActivity<OrderPresenter> {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    /**
     * Holds the seven pages in tab order, so position i is both tab i and pager page i, and one
     * index addresses all three. It stays null until initFragment runs.
     */
    private List<Fragment> fragments;
    private BuyerOrderFragment allFragment;
    private BuyerOrderFragment paymentFragment;
    private BuyerOrderFragment shareFragment;


    public static final String INDEX = "index";
    /**
     * Set by ARouter.inject from the intent extra (0 if absent), and later by onNewIntent and
     * setIndex; valid values are 0 to 6.
     */
    @Autowired(name = INDEX)
    int index;

    /**
     * Created on the first onResume and reused after that; it is started on each resume and
     * stopped on each pause.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Timer callback; the null checks skip any page field that has not been assigned a fragment.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if (allFragment != null) {
            allFragment.timeRefresh();
        }

        if (paymentFragment != null) {
            paymentFragment.timeRefresh();
        }

        if (shareFragment != null) {
            shareFragment.timeRefresh();
        }
    };

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initTitle, which reads index to pick the first page; without it index
        // stays 0.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // between the two.
        EventBus.getDefault().register(this);
        initTopBar();
        initTitle();
    }

    private void initTitle() {
        // The titles must stay in the same order as the pages built in initFragment, because tab i
        // is labelled titles[i].
        initFragment(new String[]{getString(R.string.all), getString(R.string.mine_order_pay),
                getString(R.string.mine_order_send), getString(R.string.mine_order_receive),
                getString(R.string.mine_order_change), getString(R.string.mine_order_comment),
                getString(R.string.mine_order_finish)});

    }

    @NonNull
    @Override
    public OrderPresenter initDaggerPresenter() {
        return null;
    }

    private void initFragment(String[] titles) {
        fragments = new ArrayList<>();
        // Every page is the same fragment class; only the status key passed to newInstance
        // differs.
        allFragment = BuyerOrderFragment.newInstance("all");
        paymentFragment = BuyerOrderFragment.newInstance("nopay");
        BuyerOrderFragment postFragment = BuyerOrderFragment.newInstance("wait-shipping");
        BuyerOrderFragment waitFragment = BuyerOrderFragment.newInstance("wait-receiving");
        BuyerOrderFragment changeFragment = BuyerOrderFragment.newInstance("refunding");
        BuyerOrderFragment midFragment = BuyerOrderFragment.newInstance("evaluating");
        BuyerOrderFragment finishFragment = BuyerOrderFragment.newInstance("completed");
        fragments.add(allFragment);
        fragments.add(paymentFragment);
        fragments.add(postFragment);
        fragments.add(waitFragment);
        fragments.add(changeFragment);
        fragments.add(midFragment);
        fragments.add(finishFragment);
        MyOrderPagerAdapter mImagePagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        // Loops over fragments.size(), so titles needs at least seven entries or titles[i] throws.
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titles[i]);
            tabSegment.addTab(tab);
        }
        // 20 dp converted to pixels, used both as the gap between tabs and as the bar's left and
        // right padding.
        int space = QMUIDisplayHelper.dp2px(this, 20);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(space);
        // false keeps the titles added by addTab above instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));

        Drawable drawable = getResources().getDrawable(R.drawable.shape_bottom_indicator);
        tabSegment.setIndicatorDrawable(drawable);


        // The adapter is set before setCurrentItem so that index points at a page that exists.
        contentViewPager.setAdapter(mImagePagerAdapter);
        contentViewPager.setCurrentItem(index);
        // Keeps two pages on each side of the current one alive, so nearby pages are already built
        // when the user switches to them.
        contentViewPager.setOffscreenPageLimit(2);
        tabSegment.selectTab(index);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Selecting or reselecting a tab clears its badge count.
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

    /**
     * The page being switched to, fragments[newIndex], is refreshed before it is shown. A missing
     * extra falls back to tab 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int newIndex = intent.getIntExtra(INDEX, 0);

        // Skips the refresh when onCreateView has not built the pages yet.
        if (fragments != null && fragments.size() > 0) {
            // A newIndex outside 0 to 6 makes get throw IndexOutOfBoundsException.
            BuyerOrderFragment newFragment = (BuyerOrderFragment) fragments.get(newIndex);
            // A page the pager has not built yet has no presenter; it loads when it is built.
            if (newFragment.getView() != null) {
                newFragment.refreshData();
            }
        }
        this.index = newIndex;
        // The pager and tabs are moved together so the highlighted tab matches the visible page.
        if (contentViewPager != null && tabSegment != null) {
            contentViewPager.setCurrentItem(newIndex);
            tabSegment.selectTab(newIndex);
        }
    }



    private void initTopBar() {
        topbar.setBottomLineVis(true);
        TextView titleText = topbar.findViewById(R.id.title);
        titleText.setText("我的订单");
    }


    /**
     * Called from onMessageEvent; requires initFragment to have run and index to be in 0 to 6, or
     * get throws. Unlike onNewIntent, it refreshes the page whether or not its view has been
     * built.
     */
    public void setIndex(int index) {

        BuyerOrderFragment newFragment = (BuyerOrderFragment) fragments.get(index);
        newFragment.refreshData();

        this.index = index;
        contentViewPager.setCurrentItem(index);
        tabSegment.selectTab(index);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Only a BUGER_CHANGE message switches pages, and the event's position is the target tab.
        if (EventConfig.BUGER_CHANGE.equals(event.getMessage())) {
            setIndex(event.getPosition());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        // Started on every resume and paired with stopCount in onPause, so the page countdowns
        // only tick while the activity is in the foreground.
        timeCountUtils.startCount(60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to Umeng's share API so a pending share flow receives its
        // outcome.
        UMShareAPI.get(MyOrderActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
