/*
 * Hosts the coupon settings screen: a toolbar whose right action opens the add-coupon route, and
 * four tabs linked to a ViewPager, each page a CouponSettingFragment built with its tab position.
 * onCreate inflates the layout, binds views, styles the status bar and registers with EventBus
 * before building the views. While registered, a refresh event from EventBus reloads the fragment
 * at position 1. The fragment list is kept as a field so later refresh calls can reach the same
 * instances the adapter shows.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.vellelio.juyiting.fragment.coupon.CouponSettingFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/coupon_setting")
public class CouponSettingActivity extends BaseMVPActivity {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled once in initViews; the index of each fragment matches its tab and its constructor
     * argument.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Paired with fragments by index, so each new fragment needs a title here, or the tab loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] titleName = new String[]{"未开始", "领取中", "已领完", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_setting);
        // Must come after setContentView and before initViews, since initViews uses the bound view
        // fields.
        ButterKnife.bind(this); //绑定初始化
        QMUIStatusBarHelper.translucent(this); //沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); //沉浸式状态栏文字颜色为黑色
        // Registered here and unregistered in onDestroy; without that pairing the bus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mToolbar.setTitleText("优惠券设置");
        mToolbar.setRightText("添加优惠券");
        mToolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() { //添加优惠券
                ARouter.getInstance().build("/root/add_coupon").navigation();
            }
        });

        // The argument is the page position, 0 to 3, in the same order as titleName.
        fragments.add(new CouponSettingFragment(0));
        fragments.add(new CouponSettingFragment(1));
        fragments.add(new CouponSettingFragment(2));
        fragments.add(new CouponSettingFragment(3));
        MyOrderPagerAdapter fragmentPagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        for (int i = 0; i < fragments.size(); i++) {
            mTabSegment.addTab(new QMUITabSegment.Tab(titleName[i]));
        }
        // 15dp converted to pixels for this screen's density, used both as the spacing between
        // tabs and as the left and right padding.
        int space = QMUIDisplayHelper.dp2px(this, 15);
        mTabSegment.setHasIndicator(true);

        mTabSegment.setMode(1);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setupWithViewPager(mViewPager, false);
        mTabSegment.setPadding(space, 0, space, 0); //设置tabSegment 左右两边的边距
        mTabSegment.setTabTextSize(SizeUtils.sp2px(15)); //设置tab文字大小

        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333)); //设置选中标签文字颜色
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666)); //设置未选中标签文字颜色
        mTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));  //设置底部选中下标

        mViewPager.setAdapter(fragmentPagerAdapter);
        // With a limit of 4 no page is ever destroyed, so the fragments held in the list stay
        // attached while the screen lives.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mTabSegment.selectTab(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, so a fragment can refresh its views even if the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // The constant is on the left of equals, so a null message is ignored instead of throwing;
        // every other message is ignored too.
        if (EventConfig.COUPON_SETTING_REFRESH.equals(message)) { //刷新领取中的优惠券列表
            refreshReceivingFragment();
        }
    }

    public void refreshEndFragment() {
        // Calls refreshData on the fragment at position 3, and only once all four fragments have
        // been added.
        if (fragments != null && fragments.size() > 3) {
            CouponSettingFragment fragment3 = (CouponSettingFragment) fragments.get(3);
            fragment3.refreshData();
        }
    }

    public void refreshReceivingFragment() {
        // The size check requires all four pages even though only position 1 is refreshed.
        if (fragments != null && fragments.size() > 3) {
            CouponSettingFragment fragment1 = (CouponSettingFragment) fragments.get(1);
            fragment1.refreshData();
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    private void initData() {

    }

    private void initListener() {

    }


}
