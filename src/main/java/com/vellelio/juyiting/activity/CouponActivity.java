/*
 * Shows the user's coupons on three pages, unused, used and expired, each a fragment in a
 * ViewPager with a tab strip above it. The toolbar's right icon opens the coupon notes route. The
 * public count setters let other code add a count to a tab title, chosen by tab index.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.fragment.coupon.InvalidFragment;
import com.vellelio.juyiting.fragment.coupon.UnUseFragment;
import com.vellelio.juyiting.fragment.coupon.UsedFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/coupon")
public class CouponActivity extends BaseMVPActivity {

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.activity_auction_toolbar)
    com.vellelio.juyiting.widget.YFToolbar toolbar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.srl_coupon)
    SwipeRefreshLayout mSrlCoupon;

    /**
     * Read from the intent's "type" extra; it is 0 when the extra is absent.
     */
    @Autowired(name = "type")
    public int type;
    /**
     * Filled once in initViews. Its order must match titleName and the tab indexes used by the
     * count setters.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Base tab titles. The count setters rebuild each title from these, so a repeated update
     * replaces the count instead of stacking it.
     */
    private String[] titleName = {"未使用", "已使用", "已失效"};
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this);
        // Binding comes after setContentView and before initViews, which uses toolbar, mTabSegment
        // and mViewPager.
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        ((TextView) toolbar.findViewById(R.id.title)).setText("优惠券");
        toolbar.setBottomLineVis(true);
        ImageView rightIv = (ImageView) toolbar.findViewById(R.id.iv_right);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.mipmap.icon_explain2);
        rightIv.setOnClickListener(v -> {
            ARouter.getInstance().build("/root/coupon_notes").navigation();
        });

        UnUseFragment unUseFragment = new UnUseFragment();
        UsedFragment usedFragment = new UsedFragment();
        InvalidFragment invalidFragment = new InvalidFragment();
        fragments.add(unUseFragment);
        fragments.add(usedFragment);
        fragments.add(invalidFragment);

        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        //动态构建Title
        for (int i = 0; i < fragments.size(); i++) {
            mTabSegment.addTab(new QMUITabSegment.Tab(titleName[i]));
        }

        // 15 dp converted to pixels. It is used both as the gap between tabs and as the strip's
        // left and right padding.
        int space = QMUIDisplayHelper.dp2px(this, 15);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setMode(1);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setupWithViewPager(mViewPager, false);
        mTabSegment.setPadding(space,0,space,0);
        mTabSegment.setTabTextSize(SizeUtils.sp2px(15));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        mTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        // Page 0 and tab 0 are selected together, so the screen opens on the unused list with its
        // tab highlighted.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mTabSegment.selectTab(0);

    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    public void setCouponNum(CommonCoupon coupon) {
    }

    public void setUnUseNum(int num) {
        //设置未使用说显示的文字
        mTabSegment.updateTabText(0, titleName[0] + "(" + num+")");
    }

    public void setUseNum(int num) {
        //设置已使用说显示的文字
        mTabSegment.updateTabText(1, titleName[1] + "(" + num+")");
    }

    public void setTimeoutNum(int num) {
        //设置已失效说显示的文字
        mTabSegment.updateTabText(2, titleName[2] + "(" + num+")");
    }
}
