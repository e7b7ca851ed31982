/*
 * Hosts two pages in a ViewPager, NewRecommendFragment at index 0 and AttentionFragment at index
 * 1, with two text tabs that switch pages and are restyled to show which page is current. Both
 * page swipes and tab clicks go through setTabView, which keeps the tab styles in step with the
 * pager. The search and publish icons navigate through ARouter, and publishing first requires
 * login.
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
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;

import java.util.ArrayList;

@Route(path = "/main/main")
public class MainFragment extends BaseMVPFragment {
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
    // 推荐/关注页面
    private ArrayList<Fragment> fragments;
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_main);
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // 初始化fragment
        initFragment();
    }

    private void updateApp(){
        UpdateUtils.updateApp(getActivity(), 0);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        NewRecommendFragment newRecommendFragment = new NewRecommendFragment();
        AttentionFragment attentionFragment = new AttentionFragment();
        fragments.add(newRecommendFragment);
        fragments.add(attentionFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyOrderPagerAdapter myOrderPagerAdapter = new MyOrderPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(myOrderPagerAdapter);
        viewPager.setCurrentItem(0);
        //设置默认选中推荐
        setTabView(0);
        myOrderPagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab styling in step when the user swipes between pages.
                setTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.iv_search, R.id.iv_publish, R.id.tv_recommend, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                ARouter.getInstance().build("/visitor/search")
                        .navigation(getContext());
                break;
            case R.id.iv_publish:
                // A user who is not logged in is sent to login instead of the publish screen.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getActivity());
                } else {
                    ARouter.getInstance().build("/root/auction_select_way")
                            .navigation();
                }
                break;
            case R.id.tv_recommend:
                viewPager.setCurrentItem(0);
                // Styled directly as well, because ViewPager does not call onPageSelected when the
                // requested page is already current.
                setTabView(0);
                break;
            case R.id.tv_attention:
                viewPager.setCurrentItem(1);
                setTabView(1);
                break;
        }
    }

    private void setTabView(int position) {
        // Any position other than 0 is treated as the attention tab; the selected tab gets dark
        // 30sp text and the other grey 15sp text.
        if (position == 0) {
            tvRecommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
            tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            tvAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
            tvAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvRecommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }
}
