/*
 * Checks a user's home page. After a good load the header shows the nickname, and the tab pager
 * and its first page's list get real height inside the pull-to-refresh layout. When the first load
 * fails, a later refresh must still build the tabs. Pages are read straight from the view pager's
 * children and adapter.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** A user's home page (/visitor/userCenter) gives its tabs' pages the height under its header, inside the pull-to-refresh. */
public class UserCenterLayoutTest extends AppTestBase {

    @Test
    public void userHomePageShowsItsFirstTab() throws Exception {
        // Only shop_info type, nickname and the counts are given, and the shared object is left
        // empty.
        answer("GET", "/api/v2/my/userHomePage", ok("{\"shop_info\":{\"type\":\"user\",\"nickname\":\"Mei\",\"atten_num\":3,"
                + "\"fans_num\":5},\"shared\":{}}"));
        Bundle extras = new Bundle();
        // This screen takes its id under the user_id key, not userId.
        extras.putString("user_id", "u9");
        Activity screen = route("/visitor/userCenter", extras);

        assertEquals("Mei", text(screen.getWindow().getDecorView(), R.id.tv_name));
        ViewPager pages = screen.findViewById(R.id.view_pager);
        RecyclerView rows = pages.getChildAt(0).findViewById(R.id.rv_content);
        // A zero height would mean the pages got no space under the header. The pager must also be
        // a direct child of the refresh layout.
        assertTrue(pages.getHeight() > 0 && rows.getHeight() > 0 && pages.getParent() == screen.findViewById(R.id.refresh_layout));
    }

    @Test
    public void pullToRefreshAfterAFailedLoadShowsTheTabs() throws Exception {
        // The first load fails with code 500 in the body, so the screen starts with no user data.
        answer("GET", "/api/v2/my/userHomePage", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        Bundle extras = new Bundle();
        extras.putString("user_id", "u9");
        Activity screen = route("/visitor/userCenter", extras);
        // The good reply is scripted only after the failed load, so the refresh is what loads it.
        answer("GET", "/api/v2/my/userHomePage", ok("{\"shop_info\":{\"type\":\"user\",\"nickname\":\"Mei\",\"atten_num\":3,"
                + "\"fans_num\":5},\"shared\":{}}"));
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        idle();

        assertEquals("Mei", text(screen.getWindow().getDecorView(), R.id.tv_name));
        // The pager must have two tabs once the refresh succeeds.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
