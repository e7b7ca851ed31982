/*
 * Tests two seller auction manager screens against the personal lots endpoint and the draft list.
 * The newer screen holds running, ended and draft fragments, each read by class through firstRow.
 * The older screen holds a PersonalFragment whose one list is reloaded when its status tabs
 * change. goods builds one lot's JSON with a chosen result, and lots builds a page of them. The
 * tests cover row text per tab, paging per status tab, taking down a lot after tabs change around
 * a refresh, and deleting two ended lots in a row.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionDraftBoxFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionEndFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionIngFrag;
import com.vellelio.juyiting.fragment.sellerauctionmanager.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.BackendStandIn;

/**
 * The seller's auction manager (/root/seller_auction_manager_new): running, ended and draft lists; and its older
 * screen (/root/seller_auction_manager), whose personal lots sit under three status tabs.
 */
public class AuctionManagerTest extends AuctionTestBase {

    /**
     * Only the id and result vary, and both dates are fixed in the past. An empty result makes the
     * ended tab read 已成交, while fail makes it read 已流拍.
     */
    private static String goods(String id, String result) {
        return "{\"uuid\":\"" + id + "\",\"name\":\"Lot " + id + "\",\"photo_keys\":[\"k1\"],\"result\":\"" + result + "\","
                + "\"auction_start_at\":\"2020-01-01T00:00:00.000Z\",\"auction_end_at\":\"2020-01-03T00:00:00.000Z\"}";
    }

    /**
     * Works like the art tests' firstRow but reads the recycle_view list. It throws, naming the
     * tab, when no attached fragment has that class.
     */
    private static View firstRow(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return row((RecyclerView) f.getView().findViewById(R.id.recycle_view), 0);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void managerListsRunningEndedAndDraftAuctions() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/auction-goods/shop/personal", ok("[" + goods("p1", "") + "]"));
        answer("GET", "/api/v2/auction-goods/personal/draft/list",
                "{\"code\":200,\"data\":[{\"id\":\"d1\",\"name\":\"Draft vase\",\"photo_keys\":[\"k2\"],\"created_at\":\"2020-01-01T00:00:00.000Z\"}]}");
        FragmentActivity screen = route("/root/seller_auction_manager_new", new Bundle());

        // A set drops repeats, so the newer screen must ask for auction_ing and auction_end and no
        // other status, though it may ask for each more than once.
        Set<String> statuses = new HashSet<>();
        for (BackendStandIn.Call call : backend.requests("GET", "/api/v2/my/auction-goods/shop/personal")) {
            statuses.add(call.query("auctionStatus"));
        }
        assertEquals(new HashSet<>(Arrays.asList("auction_ing", "auction_end")), statuses);
        View running = firstRow(screen, AuctionIngFrag.class);
        assertEquals("Lot p1", text(running, R.id.tv_name));
        assertEquals("截拍时间", text(running, R.id.start_time));
        assertEquals("已成交", text(firstRow(screen, AuctionEndFrag.class), R.id.tv_finish_status));
        assertEquals("Draft vase", text(firstRow(screen, AuctionDraftBoxFrag.class), R.id.item_draftbox_title));
    }

    @Test
    public void endedAuctionWithoutBuyerShowsUnsold() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/auction-goods/shop/personal", ok("[" + goods("p2", "fail") + "]"));
        FragmentActivity screen = route("/root/seller_auction_manager_new", new Bundle());

        assertEquals("已流拍", text(firstRow(screen, AuctionEndFrag.class), R.id.tv_finish_status));
    }

    private static final String PERSONAL = "/api/v2/my/auction-goods/shop/personal";

    /**
     * lots(10) yields p1 to p10 as one page, enough for the later layout of position 10 to reach
     * past the last lot.
     */
    private static String lots(int count) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            out.append(i > 1 ? "," : "").append(goods("p" + i, ""));
        }
        return out.append("]").toString();
    }

    private static RecyclerView personalLots(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) return f.getView().findViewById(R.id.recycle_view);
        }
        throw new AssertionError("no PersonalFragment");
    }

    @Test
    public void eachStatusTabPagesOnFromItsOwnFirstPage() throws Exception {
        logIn();
        answer("GET", PERSONAL, ok(lots(10)));
        FragmentActivity screen = route("/root/seller_auction_manager", new Bundle());
        RecyclerView lots = personalLots(screen);
        // row is called only for its layout. Laying out up to position 10, one past the ten lots,
        // is what makes the list ask for the next page.
        row(lots, 10);
        idle();
        assertEquals("2", backend.last("GET", PERSONAL).query("pageIndex"));

        // Switching to 拍卖中 must restart paging. After one more load, the request must carry
        // auction_ing with pageIndex 2, not the old tab's page 3.
        screen.findViewById(R.id.auctioning_tv).performClick();
        idle();
        row(lots, 10);
        idle();

        BackendStandIn.Call next = backend.last("GET", PERSONAL);
        assertEquals("auction_ing", next.query("auctionStatus"));
        assertEquals("2", next.query("pageIndex"));
    }

    @Test
    public void unsellTakesDownTheConfirmedLotThoughAnotherTabIsShownBeforeTheCheckAnswers() throws Exception {
        logIn();
        answer("GET", PERSONAL, ok("[" + goods("a1", "") + "]"));
        FragmentActivity screen = route("/root/seller_auction_manager", new Bundle());
        RecyclerView lots = personalLots(screen);
        // 拍卖中 is pulled to refresh and lists another lot.
        screen.findViewById(R.id.auctioning_tv).performClick();
        idle();
        answer("GET", PERSONAL, ok("[" + goods("c1", "") + "]"));
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it reloads 拍卖中 without a swipe gesture, so the list now holds c1.
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get((SwipeRefreshLayout) lots.getParent())).onRefresh();
        idle();
        // The tab changes to unauction_tv right after the refresh. Both lots then answer sold-out
        // status true, so whichever lot row 0 holds could be taken down.
        screen.findViewById(R.id.unauction_tv).performClick();
        idle();
        answer("GET", "/api/v2/auction-goods/a1/sold-out/status", ok("true"));
        answer("GET", "/api/v2/auction-goods/c1/sold-out/status", ok("true"));

        // Row 0's take-down is confirmed through the dialog's 下架 label, and 拍卖中 is shown again
        // before the checks. Only a1 may get the sold-out POST.
        row(lots, 0).findViewById(R.id.unsell_tv).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下架");
        screen.findViewById(R.id.auctioning_tv).performClick();
        idle();

        assertEquals(1, backend.requests("POST", "/api/v2/auction-goods/a1/sold-out").size());
        assertTrue(backend.requests("POST", "/api/v2/auction-goods/c1/sold-out").isEmpty());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals label. A match
     * returns without looking at its own children, but sibling branches are still searched.
     */
    private static void click(View root, String label) {
        if (root instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) click(((android.view.ViewGroup) root).getChildAt(i), label);
        }
    }

    @Test
    public void twoEndedAuctionsDeletedTogetherRemoveTheirOwnRows() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/auction-goods/shop/personal", ok("[" + goods("a", "") + "," + goods("b", "") + "," + goods("c", "") + "]"));
        FragmentActivity screen = route("/root/seller_auction_manager_new", new Bundle());
        RecyclerView ended = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuctionEndFrag) ended = f.getView().findViewById(R.id.recycle_view);
        }

        assertEquals(6, ((BaseQuickAdapter<?, ?>) ended.getAdapter()).getData().size());
        // Both deletes are tapped and confirmed before a single idle, so each removal must find
        // its own row rather than a shifted one.
        for (int position = 0; position < 2; position++) {
            row(ended, position).findViewById(R.id.auction_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        }
        idle();

        // The sum accepts either order of the two requests, but a and b together must get exactly
        // two DELETE requests.
        assertEquals(2, backend.requests("DELETE", "/api/v2/my/auction-goods/a").size()
                + backend.requests("DELETE", "/api/v2/my/auction-goods/b").size());
        // The stand-in answered the next page with the same three lots, so Lot c leads the four left.
        assertEquals(4, ((BaseQuickAdapter<?, ?>) ended.getAdapter()).getData().size());
        assertEquals("Lot c", text(row(ended, 0), R.id.tv_name));
    }
}
