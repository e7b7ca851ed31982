/*
 * Inflates the home header layout and hands out its BannerPager through getBanner, so callers
 * configure the banner themselves.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.joker.pager.BannerPager;
import com.vellelio.juyiting.R;
import com.youth.banner.Banner;

/**
 * @Description : 首页头部显示
 */
public class HomeTopLayout extends FrameLayout implements View.OnClickListener {

    private BannerPager<String> bannerPager;
    private Banner mBanner;

    public HomeTopLayout(Context context) {
        super(context,null);
        initView();
    }

    public HomeTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * This constructor does not call initView. A view built with it has no inflated content, and
     * getBanner returns null.
     */
    public HomeTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        inflate(getContext(), R.layout.home_top_layout, this);
        bannerPager = findViewById(R.id.banner_pager);
    }

    public BannerPager<String> getBanner() {
        return bannerPager;
    }

    @Override
    public void onClick(View view) {

    }
}
