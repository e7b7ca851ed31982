package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionDraftBoxFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionEndFrag;
import com.vellelio.juyiting.fragment.auctionmanager.AuctionIngFrag;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.BackendStandIn;

/** The seller's auction manager (/root/seller_auction_manager_new): running, ended and draft lists. */
public class AuctionManagerTest extends AuctionTestBase {

    private static String goods(String id, String result) {
        return "{\"uuid\":\"" + id + "\",\"name\":\"Lot " + id + "\",\"photo_keys\":[\"k1\"],\"result\":\"" + result + "\","
                + "\"auction_start_at\":\"2020-01-01T00:00:00.000Z\",\"auction_end_at\":\"2020-01-03T00:00:00.000Z\"}";
    }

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
}
