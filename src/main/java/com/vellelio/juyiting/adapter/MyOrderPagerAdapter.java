/*
 * Serves a ViewPager's pages from a list of fragments, page i being fragments.get(i).
 */
package com.vellelio.juyiting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class MyOrderPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager has no page to request from getItem.
        return fragments == null ? 0 : fragments.size();
    }
}
