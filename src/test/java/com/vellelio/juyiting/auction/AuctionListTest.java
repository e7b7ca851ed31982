/*
 * Tests the visitor auction list against canned /api/auctionGoodsTop pages built by item, with
 * times from utc at offsets from now. openList serves three lots: one running, one special that
 * has not started and one ended. These lots let the row test check each status's countdown and
 * which views are hidden. Other tests follow the special row into SpecicalDetailActivity, retry a
 * failed second page from the list footer, and check that the time filter is refused while running
 * auctions are shown.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.SpecicalDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The auction list (/visitor/auction): rows from the server with their countdowns, filters, and the way to a detail. */
public class AuctionListTest extends AuctionTestBase {

    /**
     * Builds one lot's JSON. Its title is Lot plus the id and its latest bid is 150, which is what
     * the row text assertions compare against.
     */
    private static String item(String id, String type, String status, String start, String end) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"Lot " + id + "\",\"pv\":\"7\","
                + "\"auctionStatus\":\"" + status + "\",\"auctionStartAt\":\"" + start + "\",\"auctionEndAt\":\"" + end + "\","
                + "\"minFloorPrice\":\"100\",\"marginMoney\":\"20\",\"raisePriceRange\":\"10\",\"latestBid\":\"150\","
                + "\"user\":{\"id\":\"s1\",\"nickname\":\"Shop One\"},\"goods\":[{\"id\":\"x" + id + "\",\"photoKeys\":[\"k1\"]}]}";
    }

    private Activity openList() throws Exception {
        // Each boundary is 30 000 ms past a whole minute, so the shown minutes do not drop while
        // the test runs. For example, 2 h 30 min 30 s left reads 2小时30分, and 1 day 3 h 30 s reads
        // 1天3小时0分.
        answer("GET", "/api/auctionGoodsTop", "{\"code\":200,\"pageIndex\":1,\"hasNext\":false,\"helpTime\":\"h1\",\"data\":["
                + item("a1", "goods", "auction_ing", utc(-HOUR), utc(2 * HOUR + 30 * MINUTE + 30_000)) + ","
                + item("a2", "special", "not_started", utc(DAY + 3 * HOUR + 30_000), utc(2 * DAY)) + ","
                + item("a3", "goods", "auction_end", utc(-2 * DAY), utc(-DAY)) + "]}");
        return route("/visitor/auction", new Bundle());
    }

    @Test
    public void listShowsEachAuctionWithItsCountdown() throws Exception {
        Activity screen = openList();
        RecyclerView list = screen.findViewById(R.id.activity_auction_recyclerView);

        View running = row(list, 0);
        assertEquals("Lot a1", text(running, R.id.auction_title));
        assertEquals("个拍", text(running, R.id.auction_type));
        assertEquals("￥ 150\n最新出价", text(running, R.id.new_money));
        assertEquals("距结束还剩", text(running, R.id.time_tip_tv));
        assertEquals("2小时30分", text(running, R.id.time_count_tv));
        assertEquals(View.GONE, running.findViewById(R.id.start_time).getVisibility());

        View coming = row(list, 1);
        assertEquals("专场", text(coming, R.id.auction_type));
        assertEquals(View.GONE, coming.findViewById(R.id.auction_money_ll).getVisibility());
        assertEquals("距开始还剩", text(coming, R.id.time_tip_tv));
        assertEquals("1天3小时0分", text(coming, R.id.time_count_tv));
        // A lot that has not started shows start_time ending in 开始. The running lot hides
        // start_time, and the ended lot uses it for 已结束.
        assertTrue(text(coming, R.id.start_time).endsWith("开始"));

        View ended = row(list, 2);
        assertEquals("已结束", text(ended, R.id.start_time));
        assertEquals(View.GONE, ended.findViewById(R.id.time_count_tv).getVisibility());
    }

    @Test
    public void specialAuctionOpensItsDetailWithCountdown() throws Exception {
        Activity screen = openList();
        row(screen.findViewById(R.id.activity_auction_recyclerView), 1).performClick();
        idle();
        Intent next = nextStarted(screen);
        // Tapping row 1 must start SpecicalDetailActivity with a2 as the id extra; the detail then
        // sends that id as its query.
        assertEquals(SpecicalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("id"));

        // This answer is registered after the intent check but before open, so it is in place for
        // the detail's request.
        answer("GET", "/api/auction-goods/special/detail", ok("{\"id\":\"a2\",\"title\":\"Spring session\","
                + "\"auctionStatus\":\"auction_ing\",\"marginMoney\":\"20\",\"auctionEndAt\":\"" + utc(HOUR + 5 * MINUTE + 30_000) + "\","
                + "\"shop\":{\"name\":\"Shop One\",\"user\":\"s1\"},\"goods\":[{\"id\":\"x1\",\"title\":\"Vase\",\"photoKeys\":[\"k1\"]}]}"));
        Activity detail = open(SpecicalDetailActivity.class, next);

        assertEquals("a2", backend.last("GET", "/api/auction-goods/special/detail").query("id"));
        assertEquals("Spring session", text(detail.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("保证金：￥20", text(detail.getWindow().getDecorView(), R.id.margin_money_tv));
        assertEquals("Shop One", text(detail.getWindow().getDecorView(), R.id.name_tv));
        // startsWith leaves room for whatever follows the minutes; the 30 s margin keeps the text
        // at 1小时5分.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.time_tv).startsWith("距结束还剩1小时5分"));
    }

    @Test
    public void aFailedPageOfAuctionsIsAskedAgainFromTheFooter() throws Exception {
        StringBuilder page = new StringBuilder("{\"code\":200,\"pageIndex\":1,\"hasNext\":true,\"helpTime\":\"h1\",\"data\":[");
        // Eight ended lots on a page marked hasNext true, so scrolling to position 8 reaches the
        // end of the list and asks for page 2.
        for (int i = 1; i <= 8; i++) {
            page.append(i > 1 ? "," : "").append(item("a" + i, "goods", "auction_end", utc(-2 * DAY), utc(-DAY)));
        }
        answer("GET", "/api/auctionGoodsTop", page.append("]}").toString());
        Activity screen = route("/visitor/auction", new Bundle());
        RecyclerView list = screen.findViewById(R.id.activity_auction_recyclerView);

        // The second page fails: the footer offers to ask again, and a tap asks for that page.
        answerHeaders("GET", "/api/auctionGoodsTop", "Status: 500");
        list.scrollToPosition(8);
        idle();
        // Clearing the 500 header before the tap lets the retried request succeed with a page 2
        // that holds only a9.
        answerHeaders("GET", "/api/auctionGoodsTop", "");
        answer("GET", "/api/auctionGoodsTop", "{\"code\":200,\"pageIndex\":2,\"hasNext\":false,\"helpTime\":\"h1\",\"data\":["
                + item("a9", "goods", "auction_end", utc(-2 * DAY), utc(-DAY)) + "]}");
        // After the failed load, the footer is the last child laid out, and tapping it sends the
        // third request.
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle();

        List<standin.BackendStandIn.Call> asked = backend.requests("GET", "/api/auctionGoodsTop");
        // The three requests are the first page, the failed page 2 and the retried page 2. The
        // retry must ask for pageIndex 2 again, and a9 lands at row 8, after the first eight lots.
        assertEquals(3, asked.size());
        assertEquals("2", asked.get(2).query("pageIndex"));
        assertEquals("Lot a9", text(row(list, 8), R.id.auction_title));
    }

    @Test
    public void timeFilterIsRefusedWhileShowingRunningAuctions() throws Exception {
        Activity screen = openList();
        screen.findViewById(R.id.status_ll).performClick();
        List<View> windows = windows();
        // The status popup is taken as the newest entry of windows(); its doing_status item
        // switches the list to running lots.
        windows.get(windows.size() - 1).findViewById(R.id.doing_status).performClick();
        idle();
        assertEquals("auction_ing", backend.last("GET", "/api/auctionGoodsTop").query("auctionStatus"));

        // Comparing window counts before and after the time tap shows that no filter popup opened;
        // only the toast appears.
        int before = windows().size();
        screen.findViewById(R.id.time_ll).performClick();

        assertEquals("暂不支持查看竞拍中的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, windows().size());
    }
}
