/*
 * Sets the toolbar title and builds a three-tab pager for the buyer's auction lists. onCreateView
 * binds the views and builds the fragments in the same order as tabTitles. It hands both to
 * ViewPagerFgAdapter, then links the TabLayout to the pager so tab and page selection follow each
 * other.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.fragment.buyerauctionmanager.BidFragment;
import com.vellelio.juyiting.fragment.buyerauctionmanager.EndFragment;
import com.vellelio.juyiting.fragment.buyerauctionmanager.TipFragment;
import com.vellelio.juyiting.utils.TabLayoutUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;

/**
 * 拍卖管理 (buyer centre): the lots the user bid on, the ended ones and those with a start reminder;
 * each tab loads its own list.
 */
@Route(path = "/root/buyer_auction_manager", extras = 800)
public class BuyerAuctionManagerActivity extends BaseMVPActivity<BasePresenter> {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i titles fragments.get(i) in onCreateView, so reordering one list needs the same
     * change in the other.
     */
    private String[] tabTitles = {"竞拍中", "已结束", "开拍提醒"};

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyer_auction_manager);
        // Must follow setContentView, because binding looks up views in the content and a missing
        // required view throws.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ((TextView) topbar.findViewById(R.id.title)).setText("拍卖管理");

        // Raw list; the order of the adds gives page positions 0, 1 and 2.
        ArrayList fragments = new ArrayList();
        fragments.add(new BidFragment());
        fragments.add(new EndFragment());
        fragments.add(new TipFragment());
        // Posted so it runs after the TabLayout has been laid out; the two 16 values go to
        // TabLayoutUtil as they stand.
        tabLayout.post(() -> TabLayoutUtil.setIndicator(tabLayout, 16, 16));
        // With three pages, a limit of 2 keeps every fragment alive from any page: on page 0,
        // pages 1 and 2 both stay, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerFgAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Called after setAdapter so the tabs are built from the adapter's pages; it also keeps
        // the selected tab and page in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
