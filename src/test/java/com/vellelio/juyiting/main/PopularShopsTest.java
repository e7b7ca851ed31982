/*
 * Exercises the popular-shops route. Rows come from the answer to /api/v2/shop/home/hot, and
 * tapping a row opens its owner's page with user_uuid as user_id. A refresh answered with an empty
 * array must clear the list and stop the spinner. A later page that fails is asked for again from
 * the footer with the same pageIndex. Each test sets its answer before routing, and idle runs the
 * looper after each action.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** 人气好店 (/visitor/goodShop) lists its shops, and tapping a shop opens its owner's page. */
public class PopularShopsTest extends AppTestBase {

    @Test
    public void popularShopsListTheirRowsAndAShopOpens() throws Exception {
        answer("GET", "/api/v2/shop/home/hot", ok("["
                + "{\"shopId\":\"s1\",\"name\":\"雅集\",\"pv\":7,\"avatar_key\":\"a.jpg\",\"user_uuid\":\"u7\",\"photo_keys\":[\"g1.jpg\"]},"
                + "{\"shopId\":\"s2\",\"name\":\"古韵\",\"pv\":3,\"avatar_key\":\"b.jpg\",\"user_uuid\":\"u8\",\"photo_keys\":[\"g2.jpg\"]}]"));
        Activity screen = route("/visitor/goodShop", new Bundle());

        RecyclerView list = screen.findViewById(R.id.activity_shop_recyclerView);
        // subList(0, 2) compares only the two shops' names and ignores any further child, such as
        // a footer.
        assertEquals(java.util.Arrays.asList("雅集", "古韵"), TabRowsShownTest.shown(list, R.id.store_name).subList(0, 2));

        list.getChildAt(0).findViewById(R.id.store_ll).performClick();
        idle();
        Intent shop = nextStarted(screen);
        assertEquals("u7", shop.getStringExtra("user_id"));
        // Read after the tap: with pv 7 the row must now show 8, one more view for the opened
        // shop.
        assertEquals("8", text(list.getChildAt(0), R.id.store_num));
    }

    @Test
    public void aRefreshThatFindsNoShopsEmptiesTheListAndStopsSpinning() throws Exception {
        answer("GET", "/api/v2/shop/home/hot", ok("[{\"shopId\":\"s1\",\"name\":\"雅集\",\"pv\":7,"
                + "\"avatar_key\":\"a.jpg\",\"user_uuid\":\"u7\",\"photo_keys\":[\"g1.jpg\"]}]"));
        Activity screen = route("/visitor/goodShop", new Bundle());
        RecyclerView list = screen.findViewById(R.id.activity_shop_recyclerView);
        SwipeRefreshLayout pull = screen.findViewById(R.id.shop_refresh_pull);

        answer("GET", "/api/v2/shop/home/hot", ok("[]"));
        // No pull gesture is simulated. The refresh listener is read from SwipeRefreshLayout's
        // private mListener field and called directly.
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(pull)).onRefresh();
        idle();

        // An empty page must both stop the spinner and leave the adapter with no data, not the
        // earlier row.
        assertFalse(pull.isRefreshing());
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aFailedPageOfShopsIsAskedAgainFromTheFooter() throws Exception {
        StringBuilder shops = new StringBuilder("[");
        // Ten shops, s1 to s10, make the first answer. Scrolling to its end is expected to request
        // the next page.
        for (int i = 1; i <= 10; i++) {
            shops.append(i > 1 ? "," : "").append("{\"shopId\":\"s").append(i).append("\",\"name\":\"Shop ").append(i)
                    .append("\",\"pv\":1,\"avatar_key\":\"a.jpg\",\"user_uuid\":\"u").append(i).append("\",\"photo_keys\":[\"g.jpg\"]}");
        }
        answer("GET", "/api/v2/shop/home/hot", ok(shops.append("]").toString()));
        Activity screen = route("/visitor/goodShop", new Bundle());
        RecyclerView list = screen.findViewById(R.id.activity_shop_recyclerView);

        // A later page fails: the footer offers to ask again, and a tap asks for that page.
        int before = backend.requests("GET", "/api/v2/shop/home/hot").size();
        // The 500 status makes the next page request fail. The headers are then reset to empty and
        // a one-shop answer is set, so the retry succeeds.
        answerHeaders("GET", "/api/v2/shop/home/hot", "Status: 500");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        answerHeaders("GET", "/api/v2/shop/home/hot", "");
        answer("GET", "/api/v2/shop/home/hot", ok("[{\"shopId\":\"s11\",\"name\":\"墨香\",\"pv\":1,"
                + "\"avatar_key\":\"a.jpg\",\"user_uuid\":\"u11\",\"photo_keys\":[\"g.jpg\"]}]"));
        // The last adapter position, the footer's, is where the retried shop 墨香 should appear.
        int shown = list.getAdapter().getItemCount() - 1;
        // Taps the last laid-out child, the footer that offers to ask again.
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle();

        java.util.List<standin.BackendStandIn.Call> asked = backend.requests("GET", "/api/v2/shop/home/hot");
        assertTrue(asked.size() > before + 1);
        // The failed request and the retry carry the same pageIndex, so the retry asks for the
        // same page rather than the next one.
        assertEquals(asked.get(before).query("pageIndex"), asked.get(before + 1).query("pageIndex"));
        list.scrollToPosition(shown);
        idle();
        assertEquals("墨香", text(list.findViewHolderForAdapterPosition(shown).itemView, R.id.store_name));
    }
}
