/*
 * Shows the seller's auction management screen as a one-page ViewPager with a toolbar whose
 * right-hand button starts a new single-item auction. onCreateView sets the layout, binds the
 * views, styles the status bar and injects index from the intent. It then sets up the toolbar and
 * builds the single PersonalFragment, which receives that index. The tab bar is hidden because
 * only one page exists.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.fragment.sellerauctionmanager.PersonalFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/seller_auction_manager", extras = 800)
public class SellerAuctionManagerActivity extends BaseMVPActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;

    /**
     * Holds the pages handed to the pager adapter, and initFragment always fills it with exactly
     * one fragment.
     */
    private List<Fragment> fragments;

    private APPUser user;

    /**
     * ARouter overwrites this from the "position" extra and uses 0 if the extra is absent.
     */
    @Autowired(name = "position")
    int index = 0;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_auction_manager);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Injection must come before initFragment, which passes index to the fragment.
        ARouter.getInstance().inject(this);
        initTopBar();
        initFragment();

    }

    private void initFragment() {
        // Hidden because the pager holds a single page and has no tabs to switch.
        tabSegment.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        PersonalFragment personalFragment = PersonalFragment.newInstance(index);
        fragments.add(personalFragment);

        // The adapter gets the support fragment manager and the one-element list.
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(),fragments);
        contentViewPager.setAdapter(adapter);
    }
   private void initTitle() {
        String[] titles = {"专场管理","个拍管理"};
        String[] titles_normal = {"个拍管理"};
    }

    private void initTopBar() {
        user = LoginManager.getInstance().getUser();

        ((TextView)topbar.findViewById(R.id.title)).setText("竞拍管理");
        // The right-hand "发布" action opens the single-item auction creator and passes SINGLE_TYPE
        // under SingleAuctionActivity.TYPE.
        topbar.setRightText("发布");

        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                //创建单品
                ARouter.getInstance().build("/root/auction_singgle")
                        .withInt(SingleAuctionActivity.TYPE,SingleAuctionActivity.SINGLE_TYPE)
                        .navigation();
            }
        });

    }



    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
