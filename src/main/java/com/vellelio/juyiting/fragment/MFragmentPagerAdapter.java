/*
 * Supplies a view pager with fragments built through ARouter from a list of page items. Each
 * item's path and group choose the fragment, and its title is passed in as the "Data" string. The
 * fragment at position 3 is also kept so callers can reach it through getMessageFragment.
 */
package com.vellelio.juyiting.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.fragment.PageItem;

import java.util.List;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<PageItem> list;

    private Fragment messageFragment;

    public MFragmentPagerAdapter(FragmentManager fm, List<PageItem> list) {
        super(fm);
        this.list = list;
    }


    /**
     * With this constructor the list stays null until setList is called, and getCount reports 0
     * until then.
     */
    public MFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public void setList(List<PageItem> list) {
        this.list = list;
    }

    public List<PageItem> getList() {
        return list;
    }

    public Fragment getMessageFragment() {
        return messageFragment;
    }

    public void setMessageFragment(Fragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (list != null)
            return list.get(position).getTitle();
        else
            return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes a non-null list; the pager asks only for positions below getCount.
        PageItem pi = list.get(position);
        String path = pi.getPath();
        String group = pi.getGroup();
        //用ARouter构建一个Fragment
        Fragment fragment = (Fragment)
                ARouter.getInstance()
                        .build(path, group)
                        .withString("Data", getPageTitle(position).toString())
                        .navigation();

        // Set only when position 3 is created; before that, getMessageFragment returns null.
        if (position == 3) messageFragment = fragment;

        return fragment;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }
}
