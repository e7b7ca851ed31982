/*
 * Drives the margin screen opened by the /visitor/pay_ensure_money route for goods g1 and checks
 * the margin and bid requests it sends. openBid logs in, answers the goods lookup and routes with
 * the price extras (minPrice 100, addPrice 10), and pay chooses the zhifubao_rl way, presses
 * tv_pay and idles, so every request has run before backend.last is read. A test that needs a
 * different margin reply registers it after openBid and before pay. The stepper tests trace how
 * the shown price moves from its start value under these extras.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bidding on an auction goods from the margin screen (/visitor/pay_ensure_money), and the margin it asks for. */
public class BidTest extends AuctionTestBase {

    /**
     * marginMoney 0 gives the path where no margin is due. The tests expect the stepper to start
     * at the larger of minPrice and currentPrice: 0 starts it at 100, 130 starts it at 130.
     */
    private Activity openBid(double marginMoney, int currentPrice) throws Exception {
        logIn();
        // Registered before routing because the screen fills tv_goods_name from this answer when
        // it opens, as the first test checks.
        answer("GET", "/api/v2/auction-goods/g1/goods", ok("{\"id\":\"g1\",\"title\":\"Blue vase\"}"));
        Bundle extras = new Bundle();
        extras.putString("id", "g1");
        extras.putDouble("marginMoney", marginMoney);
        extras.putDouble("minPrice", 100);
        extras.putDouble("addPrice", 10);
        extras.putInt("currentPrice", currentPrice);
        // Returns the started activity, already open, for the test to press its buttons.
        return route("/visitor/pay_ensure_money", extras);
    }

    /**
     * The way must be chosen before tv_pay is pressed; payingNeedsAPaymentWay shows that tv_pay
     * alone only toasts and sends nothing.
     */
    private static void pay(Activity screen) {
        screen.findViewById(R.id.zhifubao_rl).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        // Lets the queued requests and their replies run, so the asserts see the finished flow.
        idle();
    }

    /**
     * With no margin due, one add press shows 100 + 10 = 110, and paying posts the margin order
     * with type 2 and then the bid of 110.
     */
    @Test
    public void raisedBidIsSentWhenNoMarginIsDue() throws Exception {
        Activity screen = openBid(0, 0);
        assertEquals("Blue vase", text(screen.getWindow().getDecorView(), R.id.tv_goods_name));
        screen.findViewById(R.id.add_button).performClick();
        assertEquals("110", text(screen.findViewById(R.id.sub_bid_view), R.id.num_text));

        pay(screen);

        com.google.gson.JsonObject sent = new com.google.gson.JsonParser().parse(
                backend.last("POST", "/api/v2/order/pay/marginMoney").body()).getAsJsonObject();
        assertEquals("g1", sent.get("auctionGoodsId").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        // The bid is read as a form field, while the margin order above is parsed as a JSON body.
        assertEquals("110", backend.last("POST", "/api/v2/auction-goods/g1/bid").form("bid"));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * One lower press from the start price of 100 stays at 100 instead of 90, and that floor is
     * what gets sent.
     */
    @Test
    public void bidCannotGoBelowTheStartingPrice() throws Exception {
        Activity screen = openBid(0, 0);
        screen.findViewById(R.id.sub_button).performClick();
        assertEquals("100", text(screen.findViewById(R.id.sub_bid_view), R.id.num_text));

        pay(screen);

        assertEquals("100", backend.last("POST", "/api/v2/auction-goods/g1/bid").form("bid"));
    }

    @Test
    public void bidStartsAtTheCurrentPriceWhenItIsHigher() throws Exception {
        // Starting from 130, one lower press gives 130 - 10 = 120.
        Activity screen = openBid(0, 130);
        screen.findViewById(R.id.sub_button).performClick();

        pay(screen);

        assertEquals("120", backend.last("POST", "/api/v2/auction-goods/g1/bid").form("bid"));
    }

    @Test
    public void loweringFromAnOffStepPriceStopsAtTheStartingPrice() throws Exception {
        Activity screen = openBid(0, 125);
        // From 125 the steps go 115, then 105, then 100, clamped at the starting price instead of
        // 95.
        for (int i = 0; i < 3; i++) screen.findViewById(R.id.sub_button).performClick();
        assertEquals("100", text(screen.findViewById(R.id.sub_bid_view), R.id.num_text));

        pay(screen);

        assertEquals("100", backend.last("POST", "/api/v2/auction-goods/g1/bid").form("bid"));
    }

    @Test
    public void refusedMarginConfirmationPlacesNoBid() throws Exception {
        Activity screen = openBid(0, 0);
        // The reply is given as a whole envelope with code 400, and its message is the text the
        // toast must show.
        answer("POST", "/api/v2/order/pay/marginMoney", "{\"code\":400,\"message\":\"竞拍已结束\",\"data\":null}");

        pay(screen);

        // A refused margin confirmation must stop the flow before any bid is posted.
        assertNull(backend.last("POST", "/api/v2/auction-goods/g1/bid"));
        assertEquals("竞拍已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void marginPaymentIsAskedAndTheUnpaidAnswerShown() throws Exception {
        // A margin of 50 turns the title into 缴纳保证金 and makes pay request a margin order that must
        // be paid.
        Activity screen = openBid(50, 0);
        assertEquals("缴纳保证金", text(screen.findViewById(R.id.topbar), R.id.title));
        // The answer carries an alipay payment order; the test expects the screen to end on the
        // 支付失败 dialog rather than the bid.
        answer("POST", "/api/v2/order/pay/marginMoney", ok(
                "{\"id\":\"m1\",\"payment\":{\"amount\":50,\"channel\":\"alipay\",\"order\":{\"orderInfo\":\"o1\"}}}"));

        pay(screen);

        // The posted margin order names alipay, matching the zhifubao_rl choice made in pay.
        assertTrue(backend.last("POST", "/api/v2/order/pay/marginMoney").body().contains("alipay"));
        assertTrue(lastDialogTexts().contains("支付失败"));
        assertNull(backend.last("POST", "/api/v2/auction-goods/g1/bid"));
        // The screen stays open after an unpaid margin so the buyer can try again.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void marginIsPaidTheWayItWasAskedForWhenTheChoiceChangesMeanwhile() throws Exception {
        Activity screen = openBid(50, 0);
        answer("POST", "/api/v2/order/pay/marginMoney", ok(
                "{\"id\":\"m1\",\"payment\":{\"amount\":50,\"channel\":\"alipay\",\"order\":{\"orderInfo\":\"o1\"}}}"));
        screen.findViewById(R.id.zhifubao_rl).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        screen.findViewById(R.id.wallet_rl).performClick();   // while the Alipay order is on its way
        // Idling only after the switch means the alipay order arrives while wallet_rl is selected;
        // the expected 支付失败 dialog shows it is still handled as the alipay payment it was asked
        // for.
        idle();

        assertTrue(lastDialogTexts().contains("支付失败"));
    }

    @Test
    public void payingNeedsAPaymentWay() throws Exception {
        Activity screen = openBid(50, 0);
        // tv_pay pressed with no way chosen.
        screen.findViewById(R.id.tv_pay).performClick();
        idle();

        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // No way chosen means no margin order is posted at all.
        assertNull(backend.last("POST", "/api/v2/order/pay/marginMoney"));
    }

    @Test
    public void bidRecordsShowEachBidderMaskedWithItsStanding() throws Exception {
        // Three bid records come back with flags 2, 1 and 3; the rows must keep this order and map
        // them to 领先, 出局 and 中标.
        logIn();
        answer("GET", "/api/auction-goods/g1/bidRecord", ok("["
                + "{\"nickname\":\"Alice\",\"bid\":\"130\",\"flag\":2,\"createdAt\":\"2020-01-02T03:04:05.000Z\"},"
                + "{\"nickname\":\"Bob\",\"bid\":\"120\",\"flag\":1,\"createdAt\":\"2020-01-02T03:00:00.000Z\"},"
                + "{\"nickname\":\"Carl\",\"bid\":\"140\",\"flag\":3,\"createdAt\":\"2020-01-02T03:10:00.000Z\"}]"));
        Bundle extras = new Bundle();
        extras.putString("id", "g1");
        Activity screen = route("/root/bid_record", extras);

        // The record list is asked from its first page.
        assertEquals("1", backend.last("GET", "/api/auction-goods/g1/bidRecord").query("pageIndex"));
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first bidder's nickname keeps only its first letter followed by two stars.
        assertEquals("A**", text(row(list, 0), R.id.bid_name));
        assertEquals("领先", text(row(list, 0), R.id.bid_status));
        assertEquals("出局", text(row(list, 1), R.id.bid_status));
        assertEquals("中标", text(row(list, 2), R.id.bid_status));
    }
}
