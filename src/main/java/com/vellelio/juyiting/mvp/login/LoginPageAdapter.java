/*
 * ViewPager adapter over a list of ILoginPage objects. Each page must also be a View, because
 * instantiateItem casts it and adds it to the container. The page itself is returned as the item
 * key, so isViewFromObject compares by identity. A null list gives a count of zero.
 */
package com.vellelio.juyiting.mvp.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoginPageAdapter extends PagerAdapter {
    private List<ILoginPage> loginPages;
    public LoginPageAdapter(List<ILoginPage> loginPage) {
        this.loginPages = loginPage;
    }
    @Override
    public int getCount() {
        return loginPages!=null?loginPages.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only when the view is the same object returned by instantiateItem, the page itself.
        return view == object;
    }



    public List<ILoginPage> getLoginPages() {
        return loginPages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the page object itself rather than a new view, so a page can be attached to only
        // one container at a time.
        ILoginPage loginPage = loginPages.get(position);
        container.addView((View) loginPage);
        return loginPage;
    }
}
