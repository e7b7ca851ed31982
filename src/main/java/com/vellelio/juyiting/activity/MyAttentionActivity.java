/*
 * Builds the "my follows" screen, which holds two swipeable pages: followed users and followed art
 * circles. onCreateView inflates the layout, binds the views, sets the toolbar title and then
 * calls initView. initView creates the two fragments and adds one tab per fragment. It then links
 * the tab strip to the ViewPager and opens on the first page. No presenter is supplied, so the
 * screen holds no network logic of its own.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.fragment.myfocus.ArtCircleFragment;
import com.vellelio.juyiting.fragment.myfocus.UserFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyAttentionActivity
 * @Description: 我的关注Activity
 */
@Route(path = "/root/attention", extras = 800)
public class MyAttentionActivity extends BaseMVPActivity {
    @BindView(R.id.rv_coupon)
    RecyclerView rvContent;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.srl_coupon)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_attenttion_tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.my_attenttion_view_pager)
    ViewPager mViewPager;

    /**
     * Page fragments in display order, filled once by initView; the pager adapter and the tab loop
     * both read this list, so index i here is tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles indexed in step with fragments: entry 0 labels the users page and entry 1 the art
     * circle page, so adding a fragment without a title here would overrun the array in the tab
     * loop.
     */
    private String[] titleName = {"用户", "艺术圈"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated hierarchy.
        setContentView(R.layout.activity_my_attention);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        //设置YFToolbar的标题
        TextView title = (TextView) mToolbar.findViewById(R.id.title);
        title.setText("我的关注");
        initView();
    }

    private void initView() {

        UserFragment userFragment = new UserFragment();
        ArtCircleFragment artCircleFragment = new ArtCircleFragment();
        fragments.add(userFragment);
        fragments.add(artCircleFragment);
        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        // Builds one tab per fragment, labelled by the matching titleName entry; with the two
        // fragments above this adds two tabs.
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titleName[i]);
            mTabSegment.addTab(tab);
        }
        // A 15dp gap converted to pixels, used both as the spacing between tabs and as the strip's
        // left and right padding.
        int space = QMUIDisplayHelper.dp2px(this, 15);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setMode(1);
        mTabSegment.setItemSpaceInScrollMode(space);
        // Passing false keeps the tabs added in the loop above instead of taking titles from the
        // pager adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);
        mTabSegment.setPadding(space, 0, space, 0);
        mTabSegment.setTabTextSize(SizeUtils.sp2px(15f));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        mTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));

        // The adapter is attached after the tab strip is wired. Page 0 is then selected on both
        // the pager and the tab strip, so the users page and its tab start highlighted together.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mTabSegment.selectTab(0);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

}
