package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.SplashActivity;
import com.vellelio.juyiting.fragment.main.KampoFragment;
import com.vellelio.juyiting.fragment.main2.NewMineBuyerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity leads to the main tabs, and each tab opens on click. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void startReachesMainTabsAndEachTabOpensOnClick() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, next);
        ViewPager pager = main.findViewById(R.id.main_page);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.rl_kampo).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(KampoFragment.class, main.getSupportFragmentManager().getFragments().get(1).getClass());
        main.findViewById(R.id.rl_me).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(NewMineBuyerFragment.class, main.getSupportFragmentManager().getFragments().get(3).getClass());
        main.findViewById(R.id.rl_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // the kampo tab, built at the start, asked the backend for its categories
        assertFalse(backend.requests("GET", "/api/categories/seven").isEmpty());
    }
}
