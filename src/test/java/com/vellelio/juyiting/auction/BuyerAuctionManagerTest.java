/*
 * Opens the buyer's auction manager with one list reply shared by all three tabs, then checks each
 * tab's rows, its paging and the pay button. openManager logs in and registers that reply for LIST
 * before routing, so every tab's request, told apart only by its type query, receives the same
 * lots. list finds a tab's RecyclerView through the fragment of the given class, and row lays it
 * out before reading a row.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.BuyerAuctionManagerActivity;
import com.vellelio.juyiting.activity.OrderDetail2Activity;
import com.vellelio.juyiting.fragment.buyerauctionmanager.BidFragment;
import com.vellelio.juyiting.fragment.buyerauctionmanager.EndFragment;
import com.vellelio.juyiting.fragment.buyerauctionmanager.TipFragment;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

import standin.BackendStandIn;

/** The buyer's 拍卖管理 (/root/buyer_auction_manager, the buyer centre's item 7): bid, ended and reminded lots. */
public class BuyerAuctionManagerTest extends AuctionTestBase {
    /**
     * The one path every tab requests; the tabs differ only in the type query.
     */
    private static final String LIST = "/api/my/auction-goods/buyManage";

    /**
     * One lot record with flag 3 and a start 2 days, 1 hour and 1 minute ahead. By the time the
     * reminder row is drawn a little time has passed, leaving 2 days 1 hour 0 minutes and some
     * seconds, so the floored count reads 2天1小时0分; without the extra minute it would drop to 59
     * minutes.
     */
    private static String lot(String id) {
        return "{\"flag\":3,\"bid\":\"150\",\"closed\":false,\"pay\":false,\"user\":{\"avatarKey\":\"a1\"},"
                + "\"auctionGoods\":{\"id\":\"" + id + "\",\"title\":\"Lot " + id + "\",\"type\":\"personal\",\"photoKeys\":[\"k1\"],"
                + "\"floorPrice\":\"100\",\"raisePriceRange\":\"10\",\"latestBid\":\"150\",\"lastTradingPrice\":\"150\","
                + "\"marginMoney\":\"50\",\"pv\":\"12\",\"auctionStartAt\":\"" + utc(2 * DAY + HOUR + MINUTE) + "\","
                + "\"payment\":\"wechat\",\"orderId\":\"o-" + id + "\"}}";
    }

    /**
     * lots is one or more comma-joined records without brackets; they are wrapped into the JSON
     * array here.
     */
    private BuyerAuctionManagerActivity openManager(String lots) throws Exception {
        logIn();
        answer("GET", LIST, ok("[" + lots + "]"));
        return route("/root/buyer_auction_manager", new Bundle());
    }

    /**
     * Throws when no fragment of that class is attached, so a missing tab fails with its name.
     */
    private static RecyclerView list(BuyerAuctionManagerActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycle_view);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void threeTabsListTheirOwnLots() throws Exception {
        BuyerAuctionManagerActivity screen = openManager(lot("g1"));

        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        Set<String> types = new TreeSet<>();
        // A TreeSet sorts the type queries and removes repeats, so the check holds whatever order
        // the tabs load in.
        for (BackendStandIn.Call call : backend.requests("GET", LIST)) types.add(call.query("type"));
        assertEquals("[auction_end, bid, remind]", types.toString());
        // Opening the manager also posts to bidRead.
        assertFalse(backend.requests("POST", "/api/my/bidRead").isEmpty());
        View bid = row(list(screen, BidFragment.class), 0);
        assertEquals("Lot g1", text(bid, R.id.name_tv));
        assertEquals("中标", text(bid, R.id.status_tv));
        assertEquals("去付款", text(row(list(screen, EndFragment.class), 0), R.id.pay_tv));
        View tip = row(list(screen, TipFragment.class), 0);
        assertEquals("距离开拍时间剩余：", text(tip, R.id.first_title));
        assertEquals("2天1小时0分", text(tip, R.id.tv_rmb));
    }

    @Test
    public void scrollingToTheEndAsksTheTabsNextPage() throws Exception {
        BuyerAuctionManagerActivity screen = openManager(lot("g1") + "," + lot("g2") + "," + lot("g3"));
        // Clears the opening requests so backend.last below can only be the one that scrolling
        // causes.
        backend.clearRequests();

        // Laying out the last of the three rows reaches the list's end, which must ask the remind
        // tab's page 2.
        row(list(screen, TipFragment.class), 2);
        idle();

        BackendStandIn.Call next = backend.last("GET", LIST);
        assertEquals("remind", next.query("type"));
        assertEquals("2", next.query("pageIndex"));
    }

    @Test
    public void payOpensTheLotsOrderWhichLoadsIt() throws Exception {
        BuyerAuctionManagerActivity screen = openManager(lot("g1"));

        // The ended tab's pay button must start OrderDetail2Activity.
        row(list(screen, EndFragment.class), 0).findViewById(R.id.pay_tv).performClick();
        idle();
        Intent order = nextStarted(screen);
        assertEquals(OrderDetail2Activity.class.getName(), order.getComponent().getClassName());
        open(OrderDetail2Activity.class, order);
        // Opening the order screen must request the lot's orderId, o-g1.
        assertFalse(backend.requests("GET", "/api/v2/my/order/o-g1").isEmpty());
    }
}
