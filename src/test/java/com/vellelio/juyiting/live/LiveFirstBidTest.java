/*
 * Checks the lowest first bid a viewer can send on a lot whose current price is 0. The bid dialog
 * is opened from the room with the margin check answered as not paid, and its minus button is
 * pressed twice.
 */
package com.vellelio.juyiting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The first bid on a lot of a live, made in the bid dialog, is not below the opening bid. */
public class LiveFirstBidTest extends LiveTestSupport {

    @Test
    public void firstBidStopsAtTheOpeningBid() throws Exception {
        logInAs("user");
        answer("GET", "/api/v2/lvs/isPayMarginMoney", "{\"data\":false,\"is_pay_breach_margin\":false}");
        Activity room = enterRoom(hotAuction(0));
        room.findViewById(R.id.tv_bid).performClick();
        Dialog bid = ShadowDialog.getLatestDialog();
        bid.findViewById(R.id.tv_dec).performClick();
        bid.findViewById(R.id.tv_dec).performClick();
        // Two decrements still leave ￥100, and that same 100 is what the sent trade message
        // carries for lot A1.
        assertEquals("￥100", text(bid.getWindow().getDecorView(), R.id.tv_bid));

        bid.findViewById(R.id.tv_sure).performClick();
        idle();
        String sent = await(ROOM + "/trade/appToServer");
        assertTrue(sent, sent.contains("\"auctionGoodsId\":\"A1\"") && sent.contains("\"bid\":100"));
    }
}
