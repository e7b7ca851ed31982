/*
 * Serves fragments and tab titles by the same index; the fragment list alone sets the page count.
 */
package com.vellelio.juyiting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with titles, for a ViewPager tied to a TabLayout: page i is fragments[i] under
 * titles[i].
 */
public class ViewPagerFgAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public ViewPagerFgAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short titles array gives a null title; for example, 3 fragments with 2
        // titles leave page 2 without one.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
