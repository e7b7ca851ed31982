/*
 * Supplies ViewPager pages as fragments built through ARouter from a list of PageItem paths and
 * groups. The QMUIPagerAdapter base asks hydrate to create a page object and populate to place it.
 * populate reattaches a fragment already held under the tag group/path, and otherwise adds the
 * fresh one. Add, attach and detach steps share one FragmentTransaction, which finishUpdate
 * commits at once. setPrimaryItem keeps the menu and user-visible hint switched on only for the
 * current page.
 */
package com.vellelio.juyiting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.jalraZo.mvpbasemodule.fragment.PageItem;

import java.util.List;

public class MainActivityPageAdapter extends QMUIPagerAdapter {
    /**
     * Opened lazily by populate or destroy and set back to null after finishUpdate commits it, so
     * all changes of one update pass go out together.
     */
    private FragmentTransaction mCurrentTransaction;

    /**
     * Fragment last made primary by setPrimaryItem; new pages are compared against it.
     */
    private Fragment mCurrentPrimaryItem = null;
    private FragmentManager fragmentManager;
    private List<PageItem> list;

    /**
     * With this constructor the list stays null until setList is called. Meanwhile getCount
     * returns 0 and getPageTitle returns an empty string.
     */
    public MainActivityPageAdapter(FragmentManager fm) {
        super();
        fragmentManager = fm;
    }

    public MainActivityPageAdapter(FragmentManager fragmentManager, List<PageItem> arrayList) {
        super();
        this.list = arrayList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {

        PageItem pageItem = this.list.get(position);
        String path = pageItem.getPath();
        String group = pageItem.getGroup();
        // The page title is passed as the "Data" extra. navigation() returns the routed object,
        // which populate casts to Fragment, so every path must route to a Fragment.
        Postcard postcard = ARouter
                .getInstance()
                .build(path, group)
                .withString("Data", getPageTitle(position).toString());
        if (!"default".equals(group)) {
        }
        return postcard.navigation();
    }


    @Override
    protected void populate(ViewGroup container, Object item, int position) {

        // Tags join group and path with a slash. For example, group "main" and path "/home" give
        // "main//home". Two items with the same group and path would share one fragment.
        String name = makeFragmentName(list.get(position));
        if (this.mCurrentTransaction == null) {
            this.mCurrentTransaction = this.getFragmentManager().beginTransaction();
        }

        // When a fragment is found by tag, the object hydrate just built is not added.
        Fragment fragment = this.getFragmentManager().findFragmentByTag(name);
        if (fragment != null) {
            this.mCurrentTransaction.attach(fragment);
        } else {
            fragment  = (Fragment) item;
            this.mCurrentTransaction.add(container.getId(), fragment, name);
        }

        // Pages other than the primary one start hidden, so only setPrimaryItem turns a page's
        // menu and hint on.
        if (fragment != this.mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object object) {
        if (this.mCurrentTransaction == null) {
            this.mCurrentTransaction = this.getFragmentManager().beginTransaction();
        }
        // detach keeps the fragment in the manager under its tag, so a later populate finds it and
        // reattaches it instead of creating another.
        this.mCurrentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.mCurrentTransaction != null) {
            // commitNowAllowingStateLoss applies the changes synchronously and does not throw
            // after the state is saved. Clearing the field makes the next pass open a new
            // transaction.
            this.mCurrentTransaction.commitNowAllowingStateLoss();
            this.mCurrentTransaction = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Nothing changes when the same fragment is reported again.
        if (fragment != this.mCurrentPrimaryItem) {
            if (this.mCurrentPrimaryItem != null) {
                this.mCurrentPrimaryItem.setMenuVisibility(false);
                this.mCurrentPrimaryItem.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(this.list != null){
            return this.list.get(position).getTitle();
        }
        return "";
    }

    @Override
    public int getCount() {
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // A page is matched to its fragment through the fragment's root view.
        return view == ((Fragment) object).getView();
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    private String makeFragmentName(PageItem item) {
        return item.getGroup() + "/" + item.getPath();
    }

    /**
     * No notifyDataSetChanged is issued here, so callers must trigger the pager refresh
     * themselves.
     */
    public void setList(List<PageItem> list) {
        this.list = list;

    }
}
