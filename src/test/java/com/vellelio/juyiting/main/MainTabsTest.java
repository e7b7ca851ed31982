/*
 * Starts the app from the launcher intent, follows the splash screen to MainActivity, then clicks
 * the tabs, checking the pager page and the fragment class at that index. The 我的 tab tests share
 * openMeTab, which logs in, answers /api/v2/my with the given body, opens MainActivity and clicks
 * rl_me. With these, the shop application row is checked for its shown status and for where a tap
 * on it leads.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.ShopCertificationActivity;
import com.vellelio.juyiting.activity.SplashActivity;
import com.vellelio.juyiting.fragment.main.KampoFragment;
import com.vellelio.juyiting.fragment.main2.NewMineBuyerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity leads to the main tabs, and each tab opens on click. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void startReachesMainTabsAndEachTabOpensOnClick() throws Exception {
        // The launch intent comes from the package manager, so the start follows the manifest's
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, next);
        ViewPager pager = main.findViewById(R.id.main_page);
        // Four pages, starting on page 0. rl_kampo selects page 1 and rl_me selects page 3, each
        // checked with the fragment-manager entry at that index.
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
        // No idle runs before this check: page 0 must be current as soon as rl_home is clicked.
        assertEquals(0, pager.getCurrentItem());
        // the kampo tab, built at the start, asked the backend for its categories
        assertFalse(backend.requests("GET", "/api/categories/seven").isEmpty());
    }

    /** The main screen, logged in, on its 我的 tab, after the stand-in answered the mine data. */
    private static MainActivity openMeTab(String mine) throws Exception {
        logIn();
        // The answer is set before the activity opens, so the screen's first /api/v2/my request
        // already gets this body.
        answer("GET", "/api/v2/my", ok(mine));
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_me).performClick();
        idle();
        return main;
    }

    @Test
    public void meTabShowsTheShopApplicationOfAUserWithoutSellerCounts() throws Exception {
        // A user of type user with only buyer counts and allApply.shop set to refuse must show the
        // status 已拒绝.
        MainActivity main = openMeTab("{\"user\":{\"id\":\"u1\",\"nickname\":\"tester\",\"type\":\"user\"},"
                + "\"allNews\":{\"buyer\":{\"nopay\":1}},\"allApply\":{\"shop\":\"refuse\"}}");

        assertEquals("已拒绝", text(main.getWindow().getDecorView(), R.id.tv_apply_status));
    }

    @Test
    public void userWithoutApplyDataOpensTheShopApplication() throws Exception {
        // With an empty allNews and no allApply at all, tapping rl_apply_shop must still start
        // ShopCertificationActivity.
        MainActivity main = openMeTab("{\"user\":{\"id\":\"u1\",\"nickname\":\"tester\",\"type\":\"user\"},\"allNews\":{}}");

        main.findViewById(R.id.rl_apply_shop).performClick();
        idle();
        assertEquals(ShopCertificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
