/*
 * Hosts two child pages in a ViewPager, TopicFragment at index 0 and InformationFragment at index
 * 1, with two text tabs that follow the selected page. Swiping or tapping a tab both route through
 * setTabView, which enlarges the selected tab and greys the other. The search icon shows only on
 * page 1 and opens the search route. The status bar is made translucent and set to light mode when
 * the view is created.
 */
package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;

import java.util.ArrayList;

/**
 * 发现
 */

@Route(path = "/main/circle")
public class CircleFragment extends BaseMVPFragment {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    /**
     * List order fixes the page indices used by setTabView and onViewClicked: 0 is recommend, 1 is
     * attention.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_circle);
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        TopicFragment topicFragment=new TopicFragment();
        InformationFragment informationFragment=new InformationFragment();
        fragments.add(topicFragment);
        fragments.add(informationFragment);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both pages alive while switching, instead of
        // recreating them.
        viewPager.setOffscreenPageLimit(fragments.size());
        adapter.notifyDataSetChanged();
        // The first page needs its style set here, since no page-selected callback fires for the
        // initial item.
        setTabView(0);
        //滑动时切换标签样式
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab style in step when the page changes by swipe.
                setTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_publish, R.id.tv_recommend, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                ARouter.getInstance().build("/visitor/search").navigation(getContext());
                break;
            case R.id.tv_attention://关注
                viewPager.setCurrentItem(1);
                // Called as well as setCurrentItem because tapping the tab that is already
                // selected changes no page and fires no onPageSelected.
                setTabView(1);
                break;
            case R.id.tv_recommend://推荐
                viewPager.setCurrentItem(0);
                setTabView(0);
                break;
        }
    }

    /**
     * 0 styles recommend as selected (30sp, dark) and attention as unselected (15sp, grey) and
     * hides search. Any other value does the reverse and shows search.
     */
    private void setTabView(int type) {
        if (type == 0) {//0：推荐 1：关注
            ivSearch.setVisibility(View.GONE);
            tvRecommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
            tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
            tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            tvAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            ivSearch.setVisibility(View.GONE);
        } else {
            ivSearch.setVisibility(View.VISIBLE);
            tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
            tvAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
            tvRecommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            ivSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
