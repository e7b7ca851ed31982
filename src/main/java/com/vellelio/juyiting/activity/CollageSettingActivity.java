/*
 * Shows a four-tab pager of group-buy setting lists, one CollageSettingFragment per status key,
 * with a toolbar action that opens the create screen. onCreate binds the views, registers on the
 * EventBus and then builds the tabs, pager and listener; onDestroy unregisters. The fragments stay
 * in the list in the order they were added, so index 3 is the "invalid" list and indexes 0 and 1
 * are the "no_start" and "activities" lists. refreshInvalidFragment and the COLLAGE_REFRESH
 * handler depend on that order.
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
import com.vellelio.juyiting.fragment.collage.CollageSettingFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/collage_setting")
public class CollageSettingActivity extends BaseMVPActivity {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles are read by fragment index in initViews, so this array needs an entry for every
     * fragment, in the same order.
     */
    private String[] titleName = {"未开始", "活动中", "已结束", "已失效"};

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_setting);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive CommonEvent posts. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mToolbar.setTitleText("拼团设置");
        mToolbar.setRightText("创建拼团");
        // The order of these adds sets the indexes that refreshInvalidFragment and onMessageEvent
        // use.
        fragments.add(new CollageSettingFragment("no_start"));
        fragments.add(new CollageSettingFragment("activities"));
        fragments.add(new CollageSettingFragment("end"));
        fragments.add(new CollageSettingFragment("invalid"));

        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);

        // Adds one tab per fragment, titled by the same index into titleName.
        for (int i = 0; i < fragments.size(); i++) {
            mTabSegment.addTab(new QMUITabSegment.Tab(titleName[i]));
        }
        int space = QMUIDisplayHelper.dp2px(this, 15);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mTabSegment.setItemSpaceInScrollMode(space);
        // Passing false keeps the tabs added above instead of building titles from the adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);
        mTabSegment.setPadding(space, 0, space, 0);
        mTabSegment.setTabTextSize(SizeUtils.sp2px(15));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        mTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        mViewPager.setAdapter(adapter);
        // A limit of 4 is more than the four pages need on either side, so every page stays alive
        // once created and the refresh calls reach live fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        mTabSegment.selectTab(0);
    }

    private void initListener() {
        mToolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                // Opens the create screen with the create-type flag, so that screen starts a new
                // group buy.
                ARouter.getInstance()
                        .build("/root/create_collage")
                        .withInt("type", CreateCollageActivity.CREATE_TYPE)
                        .navigation();
            }
        });
    }

    private void initData() {

    }

    /**
     * 刷新已失效的拼团
     */
    public void refreshInvalidFragment() {
        // The size check guards index 3; once initViews has added four fragments it always passes.
        if (fragments != null && fragments.size() > 3) {
            ((CollageSettingFragment) fragments.get(3)).refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String flag = event.getMessage();
        // A COLLAGE_REFRESH event reloads the first two lists and moves both the pager and the tab
        // bar to the "activities" tab.
        if (EventConfig.COLLAGE_REFRESH.equals(flag)) {
            // Needs at least two fragments for indexes 0 and 1.
            if (fragments != null && fragments.size() > 1) {
                ((CollageSettingFragment) fragments.get(0)).refreshData();
                ((CollageSettingFragment) fragments.get(1)).refreshData();
                mViewPager.setCurrentItem(1);
                mTabSegment.selectTab(1);
            }
        }
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }


}
