/*
 * Screen listing an appraiser's orders in three tabs, each backed by its own fragment. initView
 * creates the fragments in the order of tabTitles, hands both to ViewPagerFgAdapter, and links the
 * TabLayout to the ViewPager. The indicator width is adjusted in a posted task rather than during
 * onCreate.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.fragment.mykampo.AppraiseCompleteFrag;
import com.vellelio.juyiting.fragment.mykampo.AppraiseKampoFrag;
import com.vellelio.juyiting.fragment.mykampo.AppraisePlatformFrag;
import com.vellelio.juyiting.utils.TabLayoutUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;

/**
 * 鉴定师订单
 */
@Route(path = "/root/appraiser_order", extras = 800)
public class AppraiserOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerFgAdapter pagerAdapter;

    /**
     * Tab labels; the fragments are added in this same order.
     */
    private String[] tabTitles = new String[]{"指定专家", "平台分配", "已完成"};
    /**
     * Raw list holding the three page fragments.
     */
    private ArrayList fragments;

    private AppraiseKampoFrag appraiseKampoFrag;
    private AppraisePlatformFrag platformFrag;
    private AppraiseCompleteFrag completeFrag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise_order);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        // The title TextView is looked up inside the toolbar by id.
        TextView title = topbar.findViewById(R.id.title);
        title.setText("鉴定师订单");

        fragments = new ArrayList();
        appraiseKampoFrag = AppraiseKampoFrag.newInstance();
        platformFrag = AppraisePlatformFrag.newInstance();
        completeFrag = AppraiseCompleteFrag.newInstance();
        fragments.add(appraiseKampoFrag);
        fragments.add(platformFrag);
        fragments.add(completeFrag);

        // View.post delays the indicator change until after onCreate has returned, instead of
        // running it right away.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //设置 指示器 的长度
                TabLayoutUtil.setIndicator(tabLayout, 16, 16);
            }
        });
        pagerAdapter = new ViewPagerFgAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter; TabLayout builds its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
