/*
 * Shows three tabs of appraisal requests, each in its own fragment, inside a ViewPager tied to a
 * TabLayout. The tab titles and the fragment list must stay in the same order, since the adapter
 * pairs them by position. The presenter's user-data callbacks are implemented with empty bodies,
 * so nothing on this screen reacts to them.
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
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.fragment.mykampo.KampoCompleteFrag;
import com.vellelio.juyiting.fragment.mykampo.KampoUnIdentifyFrag;
import com.vellelio.juyiting.fragment.mykampo.KampoUnpaidFrag;
import com.vellelio.juyiting.mvp.myKampo.MyKampoPresenter;
import com.vellelio.juyiting.mvp.myKampo.MyKampoView;
import com.vellelio.juyiting.utils.TabLayoutUtil;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;

/**
 * 行家说: the user's own appraisal requests in three tabs (unpaid, waiting for the appraiser,
 * completed); each tab loads its own list.
 */
@Route(path = "/root/my_kampo", extras = 800)
public class MyKampoActivity extends BaseMVPActivity<MyKampoPresenter> implements MyKampoView {

    /**
     * Bound in onCreateView; the tab setup below depends on these fields being set first.
     */
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Titles for unpaid, not yet appraised and completed, matched to the fragments by index 0, 1
     * and 2.
     */
    private String[] tabTitles = {"未支付", "未鉴定", "已完成"};

    @Override
    public MyKampoPresenter initDaggerPresenter() {
        return new MyKampoPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_kampo);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ((TextView) topbar.findViewById(R.id.title)).setText("行家说");

        // Raw list: it is handed to the adapter without a type parameter.
        ArrayList fragments = new ArrayList();
        fragments.add(KampoUnpaidFrag.newInstance());
        fragments.add(KampoUnIdentifyFrag.newInstance());
        fragments.add(KampoCompleteFrag.newInstance());
        // Posted so the indicator is adjusted after the TabLayout has been laid out, not during
        // onCreateView.
        tabLayout.post(() -> TabLayoutUtil.setIndicator(tabLayout, 16, 16));
        // With a limit of 2, all three pages stay alive, so switching tabs does not rebuild a
        // fragment and reload its list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerFgAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Builds the tabs from the pager adapter's page titles and keeps the tab selection and the
        // page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Left empty: the fragments load their own lists, so this callback does nothing here.
     */
    @Override
    public void requestMineDataSuccess(UserData userData) {
    }

    /**
     * Left empty as well; an error from this request shows no message.
     */
    @Override
    public void requestMineDataFail(String message) {
    }
}
