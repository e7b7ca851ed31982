/*
 * Checks, under Robolectric, that two tabs of the main screen lay out their lists and draw the
 * rows the backend answers. Each test first sets the answers for the endpoints its tab asks for.
 * It then reaches MainActivity through the splash screen with start(), acts on the tab, and lets
 * the main looper run before reading any view. The helpers shown and shows count a row or text
 * only when it has a height above zero, so a view that was bound but never laid out counts as not
 * shown. pullDown fires SwipeRefreshLayout's refresh listener directly.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.SplashActivity;
import com.vellelio.juyiting.adapter.HomeItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The 鉴宝 and 首页 tabs, opened from the app's start, give their lists the page and draw their rows. */
public class TabRowsShownTest extends AppTestBase {

    /**
     * Follows the launch path: the package's launcher intent opens SplashActivity, nextStarted
     * takes the intent the splash screen started, and that intent opens MainActivity, so the main
     * screen gets whatever the splash passes on.
     */
    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(MainActivity.class, nextStarted(open(SplashActivity.class, launch)));
    }

    @Test
    public void kampoTabShowsItsCategoriesAndEachExpertOnce() throws Exception {
        // Two categories; their names are the texts the category list must show, in any order.
        answer("GET", "/api/categories/seven", ok("[{\"id\":\"c1\",\"name\":\"书画\"},{\"id\":\"c2\",\"name\":\"瓷器\"}]"));
        answer("GET", "/api/appraiser/recom", ok("[{\"id\":\"p1\",\"realname\":\"王鉴\",\"area\":\"书画\"},"
                + "{\"id\":\"p2\",\"realname\":\"李瓷\",\"area\":\"瓷器\"}]"));
        MainActivity main = start();
        // The tab opens on a click, and idle lets its fragment attach and its requests finish
        // before anything is read.
        main.findViewById(R.id.rl_kampo).performClick();
        idle();

        // Exactly one recommendation request: opening the tab must not ask for the experts twice.
        assertEquals(1, backend.requests("GET", "/api/appraiser/recom").size());
        // Relies on the tab's fragment being the second one the fragment manager holds.
        View page = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView categories = page.findViewById(R.id.rv_kampo_category);
        // A height above zero shows the list was laid out, not only bound.
        assertTrue(categories.getHeight() > 0);
        assertTrue(shown(categories, R.id.text).containsAll(java.util.Arrays.asList("书画", "瓷器")));
        RecyclerView experts = page.findViewById(R.id.kampo_recycle_view);
        assertTrue(experts.getHeight() > 0);
        // Unlike the categories' containsAll, equals demands both names exactly once and in the
        // answer's order, so a duplicated expert row fails here.
        assertEquals(java.util.Arrays.asList("王鉴", "李瓷"), shown(experts, R.id.name_view));
    }

    @Test
    public void homeTabShowsItsRowsAfterPullToRefresh() throws Exception {
        answer("GET", "/api/home/like", ok("[{\"goosdId\":\"g1\",\"name\":\"青花瓷瓶\",\"price\":200,\"photoKeys\":[\"a.jpg\"]},"
                + "{\"goosdId\":\"g2\",\"name\":\"山水画\",\"price\":300,\"photoKeys\":[\"b.jpg\"]}]"));
        // The second auction is the one whose row and title are read below.
        answer("GET", "/api/home/auction", ok("["
                + "{\"id\":\"a1\",\"title\":\"Spring sale\",\"auctionStatus\":\"auction_ing\",\"shop\":{\"name\":\"Jade house\"}},"
                + "{\"id\":\"a2\",\"title\":\"Autumn sale\",\"auctionStatus\":\"not_started\",\"shop\":{\"name\":\"Ink shop\"}}]"));
        MainActivity main = start();
        RecyclerView rows = main.findViewById(R.id.home_classify_recycle_view);
        pullDown(main.findViewById(R.id.home_fresh_layout));

        // The home list must fill more than half the window's height once the refresh has loaded.
        assertTrue(rows.getHeight() > main.getWindow().getDecorView().getHeight() / 2);
        // The auction row, whose adapter sets CoordinatorLayout params on its items, draws them.
        HomeItemAdapter adapter = (HomeItemAdapter) rows.getAdapter();
        // Adapter positions count header views first, so the search starts after the headers and
        // subtracts the header count to index getData; with no auction item the loop runs off the
        // data and get throws, failing the test.
        int position = adapter.getHeaderLayoutCount();
        while (adapter.getData().get(position - adapter.getHeaderLayoutCount()).getItemType() != HomeItemAdapter.TYPE_AUCTION) position++;
        // findViewHolderForAdapterPosition returns a holder only for a laid-out position, so the
        // list scrolls there and idles first.
        rows.scrollToPosition(position);
        idle();
        RecyclerView auctions = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.auction_content_recyclerview);
        assertEquals(2, auctions.getChildCount());
        assertTrue(auctions.getChildAt(1).findViewById(R.id.item_ll).getHeight() > 0);
        assertEquals("Autumn sale", text(auctions.getChildAt(1), R.id.auction_title));
        // Scrolling to the last item lays out the liked-goods rows whose names are checked next.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertTrue(shows(rows, "青花瓷瓶") && shows(rows, "山水画"));
    }

    /**
     * Pull-to-refresh: the listener that a finished pull calls (the spinner's end animation, which calls it on a
     * device, doesn't run under Robolectric).
     */
    static void pullDown(View layout) throws Exception {
        // Reads the private listener by its field name, so the test calls the same listener the
        // app registered; a renamed field would throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Lets the requests and UI updates that onRefresh starts run.
        idle();
    }

    /** Whether a laid-out TextView under root shows this text. */
    private static boolean shows(View root, String text) {
        // contentEquals compares any CharSequence, so styled text matches too; a TextView subclass
        // such as a Button is checked here as well.
        if (root instanceof TextView) return root.getHeight() > 0 && text.contentEquals(((TextView) root).getText());
        // Any other leaf view cannot hold the text.
        if (!(root instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            // Depth-first; the search stops at the first match.
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts of one view in every laid-out row of a list. */
    static List<String> shown(RecyclerView list, int id) {
        // Rows are read in child order, which follows the laid-out order on screen.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View view = row.findViewById(id);
            // Rows lacking the view are skipped, and so are rows with zero height, so an unshown
            // row adds nothing.
            if (view != null && row.getHeight() > 0) texts.add(text(row, id));
        }
        return texts;
    }
}
